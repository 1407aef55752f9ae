/*
 * Re-skins a TextView's text color, preferring a ColorStateList and then a single color, both
 * looked up with the current skin suffix. Each successful change may be logged for debugging. A
 * failed lookup is reported to the configured SkinConfig report handler and also warned about.
 * Views that are not TextViews are skipped with no report.
 */
package com.evtevia.mytheme.skin.handler;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtevia.mytheme.SkinConfig;
import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinAttr;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.skin.helper.XYThemeLog;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

public class SkinTextColorHandler implements SkinHandler {

    private static final String TAG = "SkinTextColorHandler";

    @Override
    public void handle(SkinManager manager, View view, Resources.Theme theme, String attrType, SkinAttr skinAttr) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        ColorStateList colorStateList = SkinResourcesUtils.getAttrColorStateListByTheme(view.getContext(), skinAttr.getAttrId(), manager.getCurrentSkin().getSkin_suffix());
        // A non-null list wins over the single color, so state-dependent colors such as pressed or
        // disabled are kept.
        if (colorStateList != null) {
            textView.setTextColor(colorStateList);
            // getCurrentTextColor returns the list's color for the view's present drawable state,
            // so the log shows the color actually displayed.
            logTextColorChange(manager, view, view.getContext(), skinAttr.getAttrId(), textView.getCurrentTextColor());
            return;
        }
        int color = SkinResourcesUtils.getAttrColorByTheme(view.getContext(), skinAttr.getAttrId(), manager.getCurrentSkin().getSkin_suffix());
        // -1 counts as no color found. Any other value is applied.
        if (color != -1) {
            // Here the current color is read after setTextColor.
            textView.setTextColor(color);
            logTextColorChange(manager, view, view.getContext(), skinAttr.getAttrId(), textView.getCurrentTextColor());
            return;
        }

        // Reporting runs before the warning. Neither step changes the text color, which stays as
        // it was.
        reportTextColorHandleError(manager, view, attrType);
        SkinHelper.warnRuleNotSupport(view, attrType);
    }

    /**
     * Logs only when the view's context is itself an Activity, so a view built on a wrapped
     * context is never logged. It also logs only when the SkinManager singleton enables debug
     * logging for that activity.
     */
    private void logTextColorChange(SkinManager manager, View view, Context context, int id, int currentTextColor){
        if(!(context instanceof Activity)){
            return;
        }
        Activity activity = (Activity) context;
        if (SkinManager.getInstance() != null && SkinManager.getInstance().shouldLogForDebug(activity)) {
            String resourceEntryName = context.getResources().getResourceEntryName(id);
            // The old name and color are read from the context's resources for the same id,
            // without any skin suffix, to contrast with the applied color.
            int oldColor = ContextCompat.getColor(context, id);
            String formatMsg = "view = " + view.toString() +
                    ", old Color name = " + resourceEntryName +
                    ", old Color = " + oldColor +
                    ", new Color = " + currentTextColor +
                    ", currentMode = " + manager.getCurrentSkin().getSkin_index();
            XYThemeLog.d(TAG, formatMsg);
        }
    }

    /**
     * The Throwable is created but not thrown, so its stack trace records this call path for the
     * report. With no handler configured, nothing happens.
     */
    private void reportTextColorHandleError(SkinManager manager, View view, String attrType){
        SkinConfig.ReportHandler handler = SkinConfig.getReportHandler();
        if(handler != null){
            String formatMsg = "SkinTextColorHandler handle error , view = " + view.toString() +
                    ", context = " + view.getContext().toString() +
                    ", name = " + attrType +
                    ", currentMode = " + manager.getCurrentSkin().getSkin_index();
            handler.report(new Throwable(formatMsg));
        }
    }
}
