/*
 * Static helpers that attach skin state to views through view tags and ask SkinManager to apply
 * it. The setSkinValue overloads store the optional svg extra data and the skin value string as
 * tags, then refreshViewSkin gives the view a SkinCurrent tag (manager name plus skin index) if it
 * has none and triggers the refresh. The theme, color, drawable, decoration, index and sync
 * helpers all read that SkinCurrent tag to choose which manager and theme index to use. Other
 * methods scan inflation AttributeSets for disable flags and text style, and keep a static
 * registry that maps custom attribute ids to names.
 */
package com.evtevia.mytheme.skin.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.mytheme.R;
import com.evtevia.mytheme.SkinConfig;
import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.base.SkinCurrent;
import com.evtevia.mytheme.skin.base.SkinDefaultAttrProvider;
import com.evtevia.mytheme.skin.base.SkinThemeIndex;
import com.evtevia.mytheme.skin.base.SkinValueBuilder;
import com.evtevia.mytheme.skin.base.SkinWriter;
import com.evtevia.mytheme.skin.handler.SkinHandlerDecoration;
import com.evtevia.mytheme.utils.SkinResourcesUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 换肤提供的相关api
 */
public class SkinHelper {
    private static final String TAG = "SkinHelper";
    /**
     * 单例的造型
     */
    private static SkinValueBuilder sSkinValueBuilder = SkinValueBuilder.acquire();
    /**
     * 代表支持的android 属性标签的集合
     */
    private static List<String> sSkinSupportAndroidAttrNames = Arrays.asList(
            "background", "textColor", "src", "textColorHint", "drawableLeft", "drawableTop",
            "drawableRight", "drawableBottom", "drawableStart", "drawableEnd",
            "divider","style"
    );
    /**
     * 代表支持的svg 属性标签的集合
     */
    private static List<String> sSkinSupportSVGAttrNames = Arrays.asList(
            "xhs_theme_svg_stroke_width",
            "xhs_theme_svg_stroke_color", "xhs_theme_svg_stroke_color_night",
            "xhs_theme_svg_fill_color", "xhs_theme_svg_fill_color_night"
    );

    /**
     * 换肤支持的基础属性值
     */
    public static int[] sSkinBaseAttrs = new int[]{
            android.R.attr.textColor,
            android.R.attr.background, android.R.attr.src, android.R.attr.textColorHint,
            android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableStart, android.R.attr.drawableEnd,
            android.R.attr.divider,
            R.attr.xhs_theme_svg_fill_color, R.attr.xhs_theme_svg_fill_color_night,
            R.attr.xhs_theme_svg_stroke_color, R.attr.xhs_theme_svg_stroke_color_night,
            R.attr.xhs_theme_svg_stroke_width
    };
    /**
     * 保存自定义属性数值
     */
    private static ArrayMap<Integer, String> sSkinCustomData = new ArrayMap<>();
    /**
     * Cached array of the keys of sSkinCustomData; it stays empty until getCustomKeyAttrs runs
     * while the map holds entries.
     */
    private static int[] sSkinCustomAttrs = new int[0];

    /**
     * 支持自定义属性
     *
     * @param value
     * @param attrId
     */
    public static void addSkinSupportCustomAttrs(String value, int attrId) {
        // A null or empty name is ignored; registering the same attrId again replaces its name,
        // since the map is keyed by id.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        sSkinCustomData.put(attrId, value);
    }

    /**
     * 设置换肤值
     *
     * @param view    设置的控件
     * @param builder 值构造器
     */
    public static void setSkinValue(View view, SkinValueBuilder builder) {
        // The svg data tag is set before the refresh so that isEmptySvgData sees the current data
        // when refreshViewSkin decides whether it may skip.
        view.setTag(R.id.xhs_theme_skin_svg_data, builder.getExtraData());
        setSkinValue(view, builder.build());
    }

    /**
     * 对外的接口 设置换肤的值
     *
     * @param view
     * @param skinValue
     */
    public static void setSkinValue(View view, String skinValue) {
        view.setTag(R.id.xhs_theme_skin_value, skinValue);
        refreshViewSkin(view);
    }

    /**
     * 对外的接口 设置换肤值
     *
     * @param view
     * @param writer 构造器
     */
    public static void setSkinValue(View view, SkinWriter writer) {
        // The writer fills the shared builder, the builder's values are applied to the view, and
        // the clear afterwards leaves it empty for the next call.
        writer.write(sSkinValueBuilder);
        setSkinValue(view, sSkinValueBuilder);
        sSkinValueBuilder.clear();
    }

    /**
     * 刷新皮肤
     */
    public static void refreshViewSkin(View view) {
        SkinCurrent skinCurrent = SkinManager.getViewSkinCurrent(view);
        if (SkinManager.getInstance() == null) {
            return;
        }
        // A view without a SkinCurrent tag gets one built from the manager's name and current skin
        // index; the tag is stored before any skip, so later calls take the other path and always
        // refresh.
        if (skinCurrent == null) {
            skinCurrent = new SkinCurrent(SkinManager.getInstance().getName(),
                    SkinManager.getInstance().getCurrentSkin().getSkin_index());
            view.setTag(R.id.xhs_theme_skin_current, skinCurrent);
            // With the optimize option on, this first refresh is skipped when the current skin is
            // the light theme and the view has no svg data tag.
            if (SkinConfig.isIsOptimizeParseSkin()) {
                if (isSkipRefreshTheme(view)) {
                    return;
                }
            }

        }
        // A view that already had a tag refreshes with its stored index, not the manager's current
        // one.
        SkinManager.getInstance().refreshTheme(view, skinCurrent.index);
    }

    /**
     * 是否可跳过主题切换
     *
     * @param view 设置了皮肤值的控件
     * @return 是否跳过解析皮肤
     */
    private static boolean isSkipRefreshTheme(View view) {
        // Both conditions must hold: for example, the light theme with svg data set still
        // refreshes.
        return isViewSkinThemeLight(view) && isEmptySvgData(view);
    }

    //svg 是否空白 即不设置
    private static boolean isEmptySvgData(View view) {
        return TextUtils.isEmpty((String) view.getTag(R.id.xhs_theme_skin_svg_data));
    }

    // View当前主题是否为浅色主题
    private static boolean isViewSkinThemeLight(View view) {
        return SkinManager.getInstance(view.getContext()).getCurrentSkin().getSkin_index()
                == SkinThemeIndex.SKIN_THEME_LIGHT.getSkin_index();
    }

    /**
     * 获取某个View的当前主题
     *
     * @param view 当前设置了皮肤属性控件
     * @return 皮肤
     */
    public static Resources.Theme getSkinTheme(View view) {
        SkinCurrent skinCurrent = SkinManager.getViewSkinCurrent(view);
        Resources.Theme sourceResources;
        // With no tag or a negative stored index, the context's own theme is used instead of a
        // skin theme.
        if (skinCurrent != null && skinCurrent.index >= 0) {
            sourceResources = SkinManager.getInstance(skinCurrent.managerName, view.getContext())
                    .getTheme(skinCurrent.index);
        } else {
            sourceResources = view.getContext().getTheme();
        }
        return sourceResources;
    }

    /**
     * 通过某个View 获取theme 里的Color
     *
     * @param view
     * @param attrId
     * @return color
     */
    public static int getSkinColor(View view, int attrId) {
        // Resolved in the view's skin theme, so the result follows the index stored on that view.
        return SkinResourcesUtils.getAttrColorByTheme(getSkinTheme(view), attrId);
    }

    /**
     * 通过某个View 获取theme 里的ColorStateList
     *
     * @param view
     * @param attrId
     * @return ColorStateList
     */
    public static ColorStateList getSkinColorStateList(View view, int attrId) {
        return SkinResourcesUtils.getAttrColorStateListByTheme(view.getContext(), getSkinTheme(view), attrId);
    }

    /**
     * 通过某个View 获取theme 里的Drawable
     *
     * @param view
     * @param attrId
     * @return
     */
    public static Drawable getSkinDrawable(View view, int attrId) {
        return SkinResourcesUtils.getAttrDrawableByTheme(view.getContext(), getSkinTheme(view), attrId);
    }

    /**
     * decoration 换肤接口
     *
     * @param view       传进来的使用 {@link androidx.recyclerview.widget.RecyclerView.ItemDecoration} 之后返回的view
     * @param decoration decoration 新建的实例 {@link SkinHandlerDecoration}
     */
    public static void refreshRVItemDecoration(RecyclerView view, SkinHandlerDecoration decoration) {
        SkinCurrent skinCurrent = SkinManager.getViewSkinCurrent(view);
        // Views that have never been given a SkinCurrent tag get no decoration refresh.
        if (skinCurrent != null) {
            SkinManager.getInstance(skinCurrent.managerName, view.getContext())
                    .refreshRecyclerDecoration(view, decoration, skinCurrent.index);
        }
    }

    /**
     * 获取当前的皮肤索引
     *
     * @param view
     * @return
     */
    public static int getCurrentSkinIndex(View view) {
        SkinCurrent skinCurrent = SkinManager.getViewSkinCurrent(view);
        if (skinCurrent != null) {
            return skinCurrent.index;
        }
        // Views without a tag report the light theme index.
        return SkinThemeIndex.SKIN_THEME_LIGHT.getSkin_index();
    }

    /**
     * 同步VIEW 皮肤
     *
     * @param view  同步皮肤的View
     * @param other 源View
     */
    public static void syncViewSkin(View view, View other) {
        SkinCurrent skinCurrent = SkinManager.getViewSkinCurrent(other);
        if (skinCurrent == null) {
            return;
        }
        // Skipped when the target already holds an equal SkinCurrent, so repeated syncs dispatch
        // nothing.
        if (skinCurrent.equals(SkinManager.getViewSkinCurrent(view))) {
            return;
        }
        SkinManager.getInstance(skinCurrent.managerName,
                view.getContext()).dispatch(view, skinCurrent.index);
    }

    /**
     * 设置默认值
     *
     * @param view     设置的控件
     * @param provider
     */
    public static void setSkinDefaultProvider(View view, SkinDefaultAttrProvider provider) {
        // Only stores the provider as a tag; no refresh happens here.
        view.setTag(R.id.xhs_theme_skin_default_attr_provider, provider);
    }

    /**
     * 警告规则不能支持的情况
     *
     * @param view
     * @param message
     */
    public static void warnRuleNotSupport(View view, String message) {
        // Logged through XYThemeLog, which adds its own prefix to the tag.
        XYThemeLog.w("XYSkinManager", view.getClass().getSimpleName() + " does't support " + message);
    }

    /**
     * 检测是否禁用皮肤主题
     *
     * @param context
     * @param attrs
     * @return
     */
    public static boolean isDisableThemeForView(Context context, AttributeSet attrs) {
        boolean disable = false;
        // Stops at the first attribute named xhs_theme_disable whose raw value is exactly the
        // string "true"; any other string value does not count.
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            String attrName = attrs.getAttributeName(index);
            String value = attrs.getAttributeValue(index);
            if (isDisableDarkTheme(attrName, value)) {
                disable = true;
                break;
            }
        }
        return disable;
    }

    /**
     * 是否禁用字体
     *
     * @param context
     * @param attrs
     * @return
     */
    public static boolean isDisableFontForView(Context context, AttributeSet attrs) {
        boolean disable = false;
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            String attrName = attrs.getAttributeName(index);
            String value = attrs.getAttributeValue(index);
            if (isDisableFont(attrName, value)) {
                disable = true;
                break;
            }
        }
        return disable;
    }

    /**
     * 获取文本字体的样式
     *
     * @param context
     * @param attrs
     * @return 字体的样式(Typeface.NORMAL,Typeface.BOLD等)
     */
    public static int getTextViewStyle(Context context, AttributeSet attrs) {
        int style = Typeface.NORMAL;
        // The first matching attribute decides: with textStyle bold placed before
        // xhs_theme_font_disable="true" the loop returns Typeface.BOLD (1), while in the reverse
        // order it returns -1, which marks the font as disabled.
        for (int index = 0; index < attrs.getAttributeCount(); index++) {
            String attrName = attrs.getAttributeName(index);
            String value = attrs.getAttributeValue(index);
            if (SkinHelper.isDisableFont(attrName, value)) {
                style = -1;
                break;
            }
            if ("textStyle".equals(attrName) || "android_textStyle".equals(attrName)) {
                // Both the plain and the "android_" prefixed name are accepted; a value that can't
                // be read as an int falls back to Typeface.NORMAL.
                style = attrs.getAttributeIntValue(index, Typeface.NORMAL);
                break;
            }
        }
        return style;
    }

    private static boolean isDisableDarkTheme(String name, String value) {
        return "xhs_theme_disable".equals(name) && "true".equals(value);
    }

    private static boolean isDisableFont(String name, String value) {
        return "xhs_theme_font_disable".equals(name) && "true".equals(value);
    }

    public static boolean isSupportAndroidAttrs(String attrName) {
        return sSkinSupportAndroidAttrNames.contains(attrName);
    }

    public static boolean isSupportSVGAttrs(String attrName) {
        return sSkinSupportSVGAttrNames.contains(attrName);
    }

    public static boolean isSupportCustomAttrs(String attrName) {
        // Matches against the registered names, which are the map values, not the attribute ids.
        return sSkinCustomData.containsValue(attrName);
    }

    public static int[] getCustomKeyAttrs() {
        // Built the first time this is called while the map has entries; after that the cached
        // array is returned as it is.
        if (sSkinCustomAttrs.length <= 0 && !sSkinCustomData.isEmpty()) {
            sSkinCustomAttrs = sSkinCustomData.keySet().stream().mapToInt(Integer::intValue).toArray();
            return sSkinCustomAttrs;
        }
        return sSkinCustomAttrs;
    }

    private static void translatorCustomKeys() {
        try {
            // Copies the key at each map position into sSkinCustomAttrs; any exception, such as an
            // index past the array's length, is swallowed and the method returns quietly.
            if (sSkinCustomData.size() == 0 || sSkinCustomData.keySet().size() == 0) {
                return;
            }
            for (int i = 0; i < sSkinCustomData.size(); i++) {
                sSkinCustomAttrs[i] = sSkinCustomData.keyAt(i);
            }
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Returns the registry map itself, so changes made by callers change the registry.
     */
    public static ArrayMap<Integer, String> getSkinCustomAttrs() {
        return sSkinCustomData;
    }
}
