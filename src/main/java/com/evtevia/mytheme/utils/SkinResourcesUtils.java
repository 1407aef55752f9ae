/*
 * Static helpers that resolve app strings, colors, color state lists and drawables, and swap in
 * entries from the active skin when one applies. Each skin-aware getter first reads the app
 * resource by id, then, unless skin Resources are missing or the default skin is active, takes
 * that resource's entry name, appends "_" plus the skin suffix, and looks the name up in
 * SkinManager's Resources under the package SkinManager gives for it; a lookup miss returns the
 * app value, and in most of them an exception does too. The SVG helpers build an
 * XYThemeVectorChildFinder for a view and recolor named vector paths, taking each color from
 * getColor or the suffix-aware theme lookups. Status-bar helpers change window flags and system UI
 * visibility. The attribute helpers resolve theme attributes through one shared static TypedValue.
 */
package com.evtevia.mytheme.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.evtevia.mytheme.R;
import com.evtevia.mytheme.SkinConfig;
import com.evtevia.mytheme.SkinManager;
import com.evtevia.mytheme.skin.svg.XYThemeVectorChildFinder;
import com.evtevia.mytheme.skin.svg.XYThemeVectorDrawable;

import java.lang.reflect.Field;

/**
 * Static-only class; every member is a static method or field.
 */
public class SkinResourcesUtils {

    private final static String TAG = "SkinResourcesUtils";
    /**
     * Scratch TypedValue shared by every attribute helper and created on first use. Each helper
     * reads it right after its own resolveAttribute call, because a recursive call or any other
     * helper overwrites its fields.
     */
    private static TypedValue sTmpValue = null;
    /**
     * System display metrics, read once when the class loads and used only by dp2px.
     */
    private static final DisplayMetrics sMetrics = Resources.getSystem().getDisplayMetrics();
    /**
     * Prefix of the path names the SVG helpers search for; the default single-path overloads add
     * "1" to it, and the all-path loops add 1 through 9.
     */
    private static final String SKIN_SVG_PATH = "path";
    /**
     * Exclusive upper bound of the all-path loops, so at most nine names, path1 to path9, are ever
     * tried.
     */
    private static final int SKIN_SVG_PATH_MAX = 10;

    private SkinResourcesUtils() {
        // no instance
    }

    /**
     * Returns the skinned string for an app string id. The app string is read first, so any early
     * return or caught exception yields it; with no id match at all, that first read throws and ""
     * is returned.
     */
    public static String getString(@StringRes int resId) {
        String str = "";
        try {
            str = SkinConfig.getContext().getResources().getString(resId);
            // No skin Resources loaded means there is nothing to override, so the app string
            // stands.
            if (SkinManager.getInstance().getResources() == null) {
                return str;
            }
            if (SkinConfig.isDefaultSkin ()) {
                return str;
            }
            // The entry name is read from the app Resources using the app's id. If that id is
            // unknown there, the call throws and the app string is returned.
            String resName = SkinConfig.getContext().getResources().getResourceEntryName(resId);
            if (TextUtils.isEmpty(resName)) {
                return str;
            }
            // 如果存在后缀,获取带皮肤后缀的资源文件
            if (!TextUtils.isEmpty(SkinManager.getInstance().getCurrentSkin().getSkin_suffix())) {
                // For example, entry "title" with suffix "night" becomes "title_night"; an empty
                // suffix leaves the plain entry name, which is then looked up in the skin
                // Resources as is.
                resName = resName + "_" + SkinManager.getInstance().getCurrentSkin().getSkin_suffix();
            }

            // getIdentifier returns 0 when the skin package has no string of that name, which the
            // next check turns into the app string.
            int trueResId = SkinManager.getInstance().getResources()
                    .getIdentifier(
                            resName,
                            "string",
                            SkinManager.getInstance().getPackageName(resName)
                    );
            if (trueResId == 0) {
                return str;
            }

            // The skin id is only valid against the skin Resources, so the string must be read
            // from there and not from the app context.
            str = SkinManager.getInstance().getResources().getString(trueResId);
        } catch (Exception e) {
        }

        return str;
    }

    /**
     * Same lookup as getString but for a color int. -1 is returned only if the app color read
     * throws; every other failure returns the app color.
     */
    public static int getColor(@ColorRes int resId) {
        int color = -1;
        try {
            color = ContextCompat.getColor(SkinConfig.getContext(), resId);

            // Unlike getString, this also tolerates a null SkinManager instance.
            if (SkinManager.getInstance() == null
                    || SkinManager.getInstance().getResources() == null) {
                return color;
            }
            // The no-argument isDefaultSkin form is used here, while getDrawable passes the
            // context.
            if (SkinConfig.isDefaultSkin()) {
                return color;
            }
            String resName = SkinConfig.getContext().getResources().getResourceEntryName(resId);
            if (TextUtils.isEmpty(resName)) {
                return color;
            }
            // 如果存在后缀,获取带皮肤后缀的资源文件
            if (!TextUtils.isEmpty(SkinManager.getInstance().getCurrentSkin().getSkin_suffix())) {
                resName = resName + "_" + SkinManager.getInstance().getCurrentSkin().getSkin_suffix();
            }

            int trueResId = SkinManager.getInstance().getResources()
                    .getIdentifier(
                            resName,
                            "color",
                            SkinManager.getInstance().getPackageName(resName)
                    );
            if (trueResId == 0) {
                return color;
            }

            // Resources.getColor(int) resolves the skin color without a theme.
            color = SkinManager.getInstance().getResources().getColor(trueResId);
        } catch (Exception e) {
        }

        return color;
    }

    /**
     * Skinned drawable lookup that tries the suffixed name as a drawable, then a mipmap, then a
     * color.
     */
    public static Drawable getDrawable(@DrawableRes int drawableId) {
        // This read sits outside the try, so an unknown drawableId makes the method throw instead
        // of falling back.
        Drawable drawable = ContextCompat.getDrawable(SkinConfig.getContext(), drawableId);
        try {

            if (SkinManager.getInstance() == null
                    || SkinManager.getInstance().getResources() == null) {
                return drawable;
            }
            if (SkinConfig.isDefaultSkin(SkinConfig.getContext())) {
                return drawable;
            }
            String resName = SkinConfig.getContext().getResources().getResourceEntryName(drawableId);
            if (TextUtils.isEmpty(resName)) {
                return drawable;
            }
            // 如果存在后缀,获取带皮肤后缀的资源文件
            if (!TextUtils.isEmpty(SkinManager.getInstance().getCurrentSkin().getSkin_suffix())) {
                resName = resName + "_" + SkinManager.getInstance().getCurrentSkin().getSkin_suffix();
            }
            // 找到可以重写的资源
            int trueDrawableResId = SkinManager.getInstance().getResources()
                    .getIdentifier(
                            resName,
                            "drawable",
                            SkinManager.getInstance().getPackageName(resName)
                    );
            // 如果重写的资源没找到
            if (trueDrawableResId == 0) {
                // A mipmap of the same name is accepted when no drawable matched.
                trueDrawableResId = SkinManager.getInstance().getResources()
                        .getIdentifier(
                                resName,
                                "mipmap",
                                SkinManager.getInstance().getPackageName(resName)
                        );
            }
            // 如果重写的资源还没找到
            if (trueDrawableResId == 0) {
                // As a last resort a color resource of that name is taken, which the getDrawable
                // call below turns into a drawable.
                trueDrawableResId = SkinManager.getInstance().getResources()
                        .getIdentifier(
                                resName,
                                "color",
                                SkinManager.getInstance().getPackageName(resName)
                        );
            }

            // If all three lookups returned 0, this call throws for id 0, and the catch leaves the
            // app drawable as the result.
            drawable = SkinManager.getInstance().getResources().getDrawable(trueDrawableResId, null);

        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Returns the vector drawable tinted with the grey-level-1 color, which getColor may replace
     * with the skin's version. The untinted drawable read first is returned only when creation or
     * tinting throws.
     */
    public static Drawable getSVGDrawable(@DrawableRes int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(SkinConfig.getContext(), drawableId);

        try {
            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(SkinConfig.getContext().getResources(), drawableId, SkinConfig.getContext().getTheme());
            // SRC_IN keeps the vector's shape and replaces every pixel's color with the tint.
            vectorDrawable.setColorFilter(getColor(R.color.xhsTheme_colorGrayLevel1), PorterDuff.Mode.SRC_IN);
            return vectorDrawable;
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Same as the one-argument form, but the tint comes from the given color resource, resolved
     * through the skin-aware getColor.
     */
    public static Drawable getSVGDrawable(@DrawableRes int drawableId, @ColorRes int defaultColor) {
        Drawable drawable = ContextCompat.getDrawable(SkinConfig.getContext(), drawableId);

        try {
            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(SkinConfig.getContext().getResources(), drawableId, SkinConfig.getContext().getTheme());
            vectorDrawable.setColorFilter(getColor(defaultColor), PorterDuff.Mode.SRC_IN);
            return vectorDrawable;
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Picks between two app colors by the current skin suffix: an empty suffix selects
     * defaultColor, any other suffix selects themeDarkDefaultColor. Both are read straight from
     * the app context, so skin Resources are not consulted.
     */
    public static Drawable getSVGDrawable(@DrawableRes int drawableId, @ColorRes int defaultColor, @ColorRes int themeDarkDefaultColor) {
        Drawable drawable = ContextCompat.getDrawable(SkinConfig.getContext(), drawableId);

        try {
            VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(SkinConfig.getContext().getResources(), drawableId, SkinConfig.getContext().getTheme());
            vectorDrawable.setColorFilter(TextUtils.isEmpty(SkinManager.getInstance().getCurrentSkin().getSkin_suffix()) ? ContextCompat.getColor(SkinConfig.getContext(), defaultColor) : ContextCompat.getColor(SkinConfig.getContext(), themeDarkDefaultColor), PorterDuff.Mode.SRC_IN);
            return vectorDrawable;
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Skinned ColorStateList lookup. The entry name is read before any check, so an unknown
     * colorResId throws to the caller here.
     */
    public static ColorStateList getColorStateList(@ColorRes int colorResId) {

        // 拿到当前资源文件名称
        String resName = SkinConfig.getContext().getResources().getResourceEntryName(colorResId);

        // There is no default-skin check and no try here. Only an empty suffix, an empty name or
        // missing skin Resources skip the skin lookup, and other exceptions reach the caller.
        if (TextUtils.isEmpty(SkinManager.getInstance().getCurrentSkin().getSkin_suffix()) || TextUtils.isEmpty(resName)
                || SkinManager.getInstance().getResources() == null) {
            // With an empty suffix the app list is returned even when a non-default skin is
            // loaded, because the lookup name would have no suffix to add.
            return ContextCompat.getColorStateList(SkinConfig.getContext(), colorResId);
        }

        // 名称拼接
        String colorNew = resName + "_" + SkinManager.getInstance().getCurrentSkin().getSkin_suffix();
        // 在新的color文件下拿到对应id值
        int colorId_New = SkinManager.getInstance().getResources().getIdentifier(colorNew, "color", SkinManager.getInstance().getPackageName(colorNew));
        // A missing suffixed color falls back to the app list for the original id.
        if (colorId_New == 0) {
            return ContextCompat.getColorStateList(SkinConfig.getContext(), colorResId);
        }
        //如果拿到就取如果没拿到使用原resId
        return SkinManager.getInstance().getResources().getColorStateList(colorId_New);
    }

    /**
     * 根据图片资源Id得到SVG文件
     * Path Name 默认为 path1
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int normalColorRes) {
        // Alpha 0 is the marker for leaving the path's fill alpha unchanged.
        setImageSVGColor(targetView, drawableId, normalColorRes, SKIN_SVG_PATH + "1", 0);
    }

    /**
     * 根据图片资源Id得到SVG文件
     * Path Name
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int normalColorRes, String pathName) {
        // Recolors one named path and keeps its alpha.
        setImageSVGColor(targetView, drawableId, normalColorRes, pathName, 0);
    }

    /**
     * 根据图片资源Id得到SVG文件
     * Path Names
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int normalColorRes, String[] pathName) {
        // Recolors each listed path and keeps their alpha.
        setImageSVGColor(targetView, drawableId, normalColorRes, pathName, 0);
    }

    /**
     * 根据图片资源Id得到SVG文件
     * Path Name 默认为 path1
     * alpha 透明度
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int colorId, int alpha) {
        // Here the int alpha is applied to path1; passing 0 leaves the alpha as it was.
        setImageSVGColor(targetView, drawableId, colorId, SKIN_SVG_PATH + "1", alpha);
    }

    /**
     * 根据图片资源Id得到SVG文件
     * Path Names
     * alpha 透明度
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int normalColorRes, String[] pathName, int fillAlpha) {
        // A color id of 0 or a drawable id of -1 counts as unset, and a null or empty name array
        // means nothing to paint, so the view is left untouched.
        if (normalColorRes == 0 || drawableId == -1 || pathName == null || pathName.length == 0) {
            return;
        } else {
            // One finder per call; the paths it returns belong to the drawable it sets up for
            // targetView, so changes made through them apply to that view.
            XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(SkinConfig.getContext(), drawableId, targetView);

            // Names with no matching path are skipped silently and the loop moves on to the next
            // name.
            for (int i = 0; i < pathName.length; i++) {
                XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(pathName[i]);
                if (pathByName != null) {
                    // getColor runs once per found path, so a skin change between calls would be
                    // picked up by later paths.
                    pathByName.setFillColor(getColor(normalColorRes));
                }
                // fillAlpha 0 leaves the path's current alpha in place instead of making it fully
                // transparent.
                if (pathByName != null && fillAlpha != 0) {
                    pathByName.setFillAlpha(fillAlpha);
                }

            }
        }
    }

    /**
     * 根据图片资源Id得到SVG文件
     * alpha 透明度
     * 所有Path Names
     */
    public static void setImageSVGColorAllPath(ImageView targetView, int drawableId, @ColorRes int normalColorRes, int fillAlpha) {
        // Paints the numbered paths path1, path2 and so on with one color until the first missing
        // number.
        if (normalColorRes == 0 || drawableId == -1) {
            return;
        } else {
            XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(SkinConfig.getContext(), drawableId, targetView);
            // i runs 1 to 9, matching the numbered names the drawable is expected to use.
            for (int i = 1; i < SKIN_SVG_PATH_MAX; i++) {
                XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(SKIN_SVG_PATH + i);
                if (pathByName != null) {
                    pathByName.setFillColor(getColor(normalColorRes));
                }
                if (pathByName != null && fillAlpha != 0) {
                    pathByName.setFillAlpha(fillAlpha);
                }

                // The loop stops at the first gap, so names must be contiguous: with path1, path2
                // and path4 present, path4 is never reached.
                if (pathByName == null) {
                    break;
                }

            }
        }
    }

    /**
     * 根据图片资源Id得到SVG文件
     * alpha 透明度
     * 所有Path Names
     */
    public static void setImageSVGColorAllPath(View targetView, int drawableId, @ColorRes int normalColorRes, int fillAlpha) {
        // Same as the ImageView overload, for any View that the finder accepts.
        if (normalColorRes == 0 || drawableId == -1) {
            return;
        } else {
            XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(SkinConfig.getContext(), drawableId, targetView);
            for (int i = 1; i < SKIN_SVG_PATH_MAX; i++) {
                XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(SKIN_SVG_PATH + i);
                if (pathByName != null) {
                    pathByName.setFillColor(getColor(normalColorRes));
                }
                if (pathByName != null && fillAlpha != 0) {
                    pathByName.setFillAlpha(fillAlpha);
                }

                // Stops at the first missing number, as in the ImageView overload.
                if (pathByName == null) {
                    break;
                }
            }
        }
    }

    /**
     * 根据图片资源Id得到不同SVG文件的指定Path颜色
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int[] normalColorRes, String[] pathName, int fillAlpha) {
        // Pairs colors with names by index, so colors[i] paints path name[i]. Only the color
        // array's length is checked; a null color array is not tested here.
        if (normalColorRes.length == 0 || drawableId == -1 || pathName == null || pathName.length == 0) {
            return;
        } else {

            // Unequal lengths log a message and change nothing, so no path is painted from a
            // partial pairing.
            if (normalColorRes.length != pathName.length) {
                Log.d(TAG, "please setting the same color and path values.");
                return;
            }

            XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(SkinConfig.getContext(), drawableId, targetView);

            for (int i = 0; i < pathName.length; i++) {
                // Same rules as the single-color loop: a missing name is skipped and alpha 0 keeps
                // the current alpha.
                XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(pathName[i]);
                if (pathByName != null) {
                    pathByName.setFillColor(getColor(normalColorRes[i]));
                }
                if (pathByName != null && fillAlpha != 0) {
                    pathByName.setFillAlpha(fillAlpha);
                }
            }
        }
    }

    /**
     * 给向量图单独设置路径颜色
     * alpha：透明度
     */
    public static void setImageSVGColor(ImageView targetView, int drawableId, @ColorRes int normalColorRes, String pathName, int fillAlpha) {
        // A null or unknown pathName only leaves the path lookup empty, so nothing is painted.
        if (normalColorRes == 0 || drawableId == -1) {
            return;
        } else {
            XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(SkinConfig.getContext(), drawableId, targetView);
            XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(pathName);
            if (pathByName != null) {
                pathByName.setFillColor(getColor(normalColorRes));
            }
            if (pathByName != null && fillAlpha != 0) {
                pathByName.setFillAlpha(fillAlpha);
            }
        }
    }


    /**
     * 得到指定 View 的SVG文件
     * Path Name 默认为 path1
     */
    public static void setViewSVGColor(View targetView, int drawableId, @ColorRes int normalColorRes) {
        // Path1 is painted with the color and its alpha is kept.
        setViewSVGColor(targetView, drawableId, normalColorRes, SKIN_SVG_PATH + "1", 0);
    }

    /**
     * 得到指定 View 的SVG文件
     * alpha 透明度
     * Path Name 默认为 path1
     */
    public static void setViewSVGColor(View targetView, int drawableId, @ColorRes int colorId, int alpha) {
        // Path1 is painted with the color and given alpha; 0 keeps the current alpha.
        setViewSVGColor(targetView, drawableId, colorId, SKIN_SVG_PATH + "1", alpha);
    }

    /**
     * 得到指定 View 的SVG文件
     * alpha 透明度
     * Path Name
     */
    public static void setViewSVGColor(View targetView, int drawableId, @ColorRes int normalColorRes, String pathName, int fillAlpha) {
        // Single-path version for any View; an unset color of 0 or a drawable id of -1 returns
        // without building a finder.
        if (normalColorRes == 0 || drawableId == -1) {
            return;
        } else {
            XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(SkinConfig.getContext(), drawableId, targetView);

            XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(pathName);
            if (pathByName != null) {
                pathByName.setFillColor(getColor(normalColorRes));
            }
            if (pathByName != null && fillAlpha != 0) {
                pathByName.setFillAlpha(fillAlpha);
            }
        }
    }

    /**
     * Despite its name it returns the skin-aware theme white from getColor. -1 comes back only
     * when there is no context to read from.
     */
    public static int getColorPrimaryDark() {

        if (SkinConfig.getContext() == null) {
            return -1;
        }

        return getColor(R.color.xhsTheme_colorWhite);
    }


    /**
     * @param mActivity
     * @param color     色值
     */
    public static void setStatusBarBackground(@NonNull Activity mActivity, @ColorInt int color) {

        if (mActivity == null) {
            return;
        }
        //Android 5.0以上通过设置flag达到沉浸模式
        Window window = mActivity.getWindow();
        // The window only draws a status bar color after it is told to draw the system bar
        // backgrounds itself, so this flag must come before setStatusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * 沉浸式状态栏，拓展到状态栏
     *
     * @param mActivity
     */
    public static void translatorStatusBarDarkMode(@NonNull Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        // Must run first, because the light or dark call afterwards replaces the system UI
        // visibility it sets, dropping LAYOUT_STABLE and keeping LAYOUT_FULLSCREEN.
        setStatusBarTransparent(mActivity);
        if (SkinConfig.isDefaultSkin(mActivity)) {
            setLightMode(mActivity);
        } else {
            setDarkMode(mActivity);
        }

    }

    /**
     * LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content extend under the status bar, and the
     * transparent color lets it show through.
     */
    public static void setStatusBarTransparent(@NonNull Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * light-mode, black content
     *
     * @param mActivity
     */
    @TargetApi(21)
    public static void setLightMode(Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        // Exact string matches on the manufacturer choose one of two vendor-specific reflection
        // routines; every other device gets only the standard flag below.
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            setMIUIStatusBarMode(mActivity, true);
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            setMeizuStatusBarMode(mActivity, true);
        }
        // setSystemUiVisibility replaces every earlier visibility flag, so LIGHT_STATUS_BAR, which
        // asks for dark icons, is combined here with LAYOUT_FULLSCREEN to keep the layout behind
        // the bar.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * dark-mode, light content
     *
     * @param mActivity
     */
    public static void setDarkMode(Activity mActivity) {
        // Mirror of setLightMode, passing false to the vendor routines for light status bar icons.
        if (mActivity == null) {
            return;
        }
        if ("Xiaomi".equals(Build.MANUFACTURER)) {
            setMIUIStatusBarMode(mActivity, false);
        } else if ("Meizu".equals(Build.MANUFACTURER)) {
            setMeizuStatusBarMode(mActivity, false);
        }
        // Leaving out LIGHT_STATUS_BAR clears it, so the system draws light icons, while
        // LAYOUT_FULLSCREEN keeps the layout behind the bar.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    //设置MIUI的状态栏是否为深色
    private static void setMIUIStatusBarMode(Activity activity, boolean dark) {

        // Reads a vendor flag constant by reflection and passes it to a vendor
        // setExtraFlags(value, mask) method on the window. With dark true the value equals the
        // mask, so the bit is set; otherwise the value is 0, so the bit is cleared. Any missing
        // class, field or method is printed and ignored.
        Class<? extends Window> winClass = activity.getWindow().getClass();
        try {
            Class<?> layoutclass = Class.forName("android.view.MiuiWindowManager" + '$' + "LayoutParams");
            int type = layoutclass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutclass);
            winClass.getMethod("setExtraFlags", int.class, int.class).invoke(activity.getWindow(), dark ? type : 0, type);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置魅族状态栏模式
     *
     * @param dark true为深色，false为浅色
     */
    private static void setMeizuStatusBarMode(Activity activity, boolean dark) {
        try {

            // Toggles one bit in a vendor int field of the window's layout params, found by
            // reflection. For example, flags 0b0100 with bit 0b0010 become 0b0110 when dark and
            // stay 0b0100 when light.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Changing the copy in lp has no effect until the params are set back on the window.
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds 0.5 before truncating so positive results round to nearest: 10dp at density 2.75 gives
     * 27.5 plus 0.5, which is 28 px. Density falls back to 1 when the metrics are null.
     */
    public static int dp2px(float f) {
        float density = sMetrics != null ? sMetrics.density : 1.0f;
        return (int) (f * density + 0.5f);
    }

    public static float getAttrFloatValueByTheme(Context context, final int attrRes) {
        return getAttrFloatValueByTheme(context.getTheme(), attrRes);
    }

    /**
     * Returns the attribute as a float, or 0 when the theme cannot resolve it; the attribute
     * should hold a float for getFloat to be meaningful.
     */
    public static float getAttrFloatValueByTheme(Resources.Theme theme, final int attrRes) {
        if (sTmpValue == null)
            sTmpValue = new TypedValue();
        if (!theme.resolveAttribute(attrRes, sTmpValue, true)) {
            return 0;
        }
        return sTmpValue.getFloat();
    }

    /**
     * 根据不用的指定属性从当前Context的Theme中得到对应资源值
     */
    public static int getAttrColorByTheme(Context context, final int attrRes) {
        return getAttrColorByTheme(context.getTheme(), attrRes);
    }

    /**
     * Returns the resolved data, normally a color int, or 0 when the attribute cannot be resolved.
     */
    public static int getAttrColorByTheme(Resources.Theme theme,
                                          final int attrRes) {
        if (sTmpValue == null)
            sTmpValue = new TypedValue();
        if (!theme.resolveAttribute(attrRes, sTmpValue, true)) {
            return 0;
        }

        // A value still typed as a reference after resolution is treated as another attribute id
        // and resolved again; each step overwrites sTmpValue.
        if (sTmpValue.type == TypedValue.TYPE_REFERENCE) {
            return getAttrColorByTheme(theme, sTmpValue.data);
        }
        return sTmpValue.data;
    }

    /**
     * 根据后缀指定属性从当前Context的Theme中得到对应资源值
     */
    public static int getAttrColorByTheme(Context context, int attrRes, String suffix) {
        int color = -1;
        try {
            color = ContextCompat.getColor(context, attrRes);
            // 拿到当前资源文件名称
            String resName = context.getResources().getResourceEntryName(attrRes);
            if (TextUtils.isEmpty(resName)) {
                return color;
            }
            // Checked after the entry name is read, so an unknown attrRes throws and the catch
            // returns -1.
            if (SkinConfig.isDefaultSkin(context)) {
                return color;
            }
            // 如果存在后缀,获取带皮肤后缀的资源文件
            if (!TextUtils.isEmpty(suffix)) {
                resName = resName + "_" + suffix;
            }

            int trueResId = context.getResources()
                    .getIdentifier(
                            resName,
                            "color",
                            SkinManager.getInstance().getPackageName(resName)
                    );
            if (trueResId == 0) {
                return color;
            }

            color = context.getResources().getColor(trueResId);
        } catch (Exception e) {
        }

        return color;
    }

    public static ColorStateList getAttrColorStateListByTheme(
            Context context,
            final int attrRes) {
        return getAttrColorStateListByTheme(context, context.getTheme(), attrRes);
    }

    /**
     * Resolves a theme attribute to a ColorStateList: an inline color becomes a single-color list,
     * a reference is resolved again, and a resource id is loaded as a color state list. null comes
     * back for attribute 0, an unresolved attribute, or a value with no resource id.
     */
    public static ColorStateList getAttrColorStateListByTheme(Context context,
                                                              Resources.Theme theme,
                                                              final int attrRes) {
        if (attrRes == 0)
            return null;
        if (sTmpValue == null)
            sTmpValue = new TypedValue();

        if (!theme.resolveAttribute(attrRes, sTmpValue, true)) {
            return null;
        }

        // The range check covers every inline color format, such as #RGB and #AARRGGBB.
        if (sTmpValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && sTmpValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return ColorStateList.valueOf(sTmpValue.data);
        } else if (sTmpValue.type == TypedValue.TYPE_REFERENCE) {
            return getAttrColorStateListByTheme(context, theme, sTmpValue.data);
        } else if (sTmpValue.resourceId == 0) {
            return null;
        } else {
            return ContextCompat.getColorStateList(context, sTmpValue.resourceId);
        }
    }

    /**
     * 根据后缀指定属性从当前Context的Theme中得到对应资源值
     */
    public static ColorStateList getAttrColorStateListByTheme(Context context, int attrRes, String suffix) {
        ColorStateList colorStateList = null;
        try {
            colorStateList = ContextCompat.getColorStateList(context, attrRes);
            // 拿到当前资源文件名称
            String resName = context.getResources().getResourceEntryName(attrRes);
            if (TextUtils.isEmpty(resName)) {
                return colorStateList;
            }
            if (SkinConfig.isDefaultSkin(context)) {
                return colorStateList;
            }
            // 如果存在后缀,获取带皮肤后缀的资源文件
            if (!TextUtils.isEmpty(suffix)) {
                resName = resName + "_" + suffix;
            }

            int trueResId = context.getResources()
                    .getIdentifier(
                            resName,
                            "color",
                            SkinManager.getInstance().getPackageName(resName)
                    );
            if (trueResId == 0) {
                return colorStateList;
            }
            colorStateList = context.getResources().getColorStateList(trueResId);
        } catch (Exception e) {
        }

        return colorStateList;
    }

    /**
     * 根据后缀指定属性从当前Context的Theme中得到svg对应资源值
     */
    public static Drawable getAttrDrawableByTheme(Context context, int attrRes, String suffix) {
        Drawable drawable = ContextCompat.getDrawable(context, attrRes);
        try {
            // 拿到当前资源文件名称
            String resName = context.getResources().getResourceEntryName(attrRes);
            if (TextUtils.isEmpty(resName)) {
                return drawable;
            }
            if (SkinConfig.isDefaultSkin(context)) {
                return drawable;
            }
            // 如果存在后缀,获取带皮肤后缀的资源文件
            if (!TextUtils.isEmpty(suffix)) {
                resName = resName + "_" + suffix;
            }

            // 找到可以重写的资源
            int trueDrawableResId = context.getResources()
                    .getIdentifier(
                            resName,
                            "drawable",
                            SkinManager.getInstance().getPackageName(resName)
                    );
            // 如果重写的资源没找到
            if (trueDrawableResId == 0) {
                trueDrawableResId = context.getResources()
                        .getIdentifier(
                                resName,
                                "mipmap",
                                SkinManager.getInstance().getPackageName(resName)
                        );
            }
            // 如果重写的资源还没找到
            if (trueDrawableResId == 0) {
                trueDrawableResId = context.getResources()
                        .getIdentifier(
                                resName,
                                "color",
                                SkinManager.getInstance().getPackageName(resName)
                        );
            }

            // If all three lookups returned 0, this throws and the catch returns the unsuffixed
            // drawable.
            drawable = context.getResources().getDrawable(trueDrawableResId, null);
        } catch (Exception e) {
        }

        return drawable;
    }


    public static Drawable getAttrDrawableByTheme(
            Context context,
            final int attrRes) {
        return getAttrDrawableByTheme(context, context.getTheme(), attrRes);
    }

    /**
     * Resolves a theme attribute to a drawable: an inline color becomes a ColorDrawable, a
     * reference is resolved again, and any other value with a resource id goes to
     * XYDrawableHelper.getVectorDrawable. null comes back for attribute 0, an unresolved
     * attribute, or a value with no resource id.
     */
    public static Drawable getAttrDrawableByTheme(
            Context context,
            Resources.Theme theme,
            final int attrRes) {
        if (attrRes == 0)
            return null;
        if (sTmpValue == null)
            sTmpValue = new TypedValue();

        if (!theme.resolveAttribute(attrRes, sTmpValue, true)) {
            return null;
        }

        if (sTmpValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && sTmpValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return new ColorDrawable(sTmpValue.data);
        } else if (sTmpValue.type == TypedValue.TYPE_REFERENCE) {
            return getAttrDrawableByTheme(context, theme, sTmpValue.data);
        } else if (sTmpValue.resourceId != 0) {
            return XYDrawableHelper.getVectorDrawable(context, sTmpValue.resourceId);
        }

        return null;
    }

    /**
     * Reads one index of a styled attribute array without resolving it. An unresolved reference
     * returns null, and a value carrying a resource id is passed to
     * XYDrawableHelper.getVectorDrawable.
     */
    public static Drawable getAttrDrawableByTheme(final Context context,
                                                  final TypedArray a, final int index) {
        TypedValue typedValue = a.peekValue(index);
        if (typedValue == null) {
            return null;
        }
        if (typedValue.type == TypedValue.TYPE_REFERENCE)
            return null;
        if (typedValue.resourceId != 0)
            return XYDrawableHelper.getVectorDrawable(context, typedValue.resourceId);
        return null;
    }

    /**
     * Converts a dimension attribute to whole pixels for the context's display, for example 16dp
     * at density 2 gives 32. Returns 0 when the attribute is missing.
     */
    public static int getAttrDimen(Context context, final int attrRes) {
        if (sTmpValue == null)
            sTmpValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrRes, sTmpValue, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(sTmpValue.data,
                XYDisplayHelper.getDisplayMetrics(context));
    }

    /**
     * Returns the attribute's string value, or null when it is missing or resolves to a non-string
     * value.
     */
    public static String getAttrString(Context context, int attrRes) {
        if (sTmpValue == null) {
            sTmpValue = new TypedValue();
        }
        if (!context.getTheme().resolveAttribute(attrRes, sTmpValue, true)) {
            // fail
            return null;
        } else {
            CharSequence cs = sTmpValue.string;
            return cs != null ? cs.toString() : null;
        }
    }

    public static int getAttrInt(Context context, int attrRes) {
        if (sTmpValue == null) {
            sTmpValue = new TypedValue();
        }
        // 0 is returned when the attribute is missing.
        if (!context.getTheme().resolveAttribute(attrRes, sTmpValue, true)) {
            return 0;
        }
        return sTmpValue.data;
    }

    /**
     * Paints path1 up to the first missing numbered path, at most path9, using theme-aware colors.
     * A -1 disables each part: fill color, stroke color, or stroke width, with isLimit used
     * directly as the width. With a non-empty suffixName, the suffix attribute is used when it is
     * not -1 and the base attribute otherwise. Every exception, including a null view, is
     * swallowed and leaves any paths already painted as they are.
     */
    public static void setViewSVGColorAllPath(ImageView targetView, int drawableId, int fillColorAttrResId, int suffixFillColorAttrResId, int strokeColorAttrResId, int suffixStrokeColorAttrResId, int isLimit, String suffixName) {
        if (drawableId == -1) {
            return;
        } else {
            try {
                XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(targetView.getContext(), drawableId, targetView);
                for (int i = 1; i < SKIN_SVG_PATH_MAX; i++) {
                    XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(SKIN_SVG_PATH + i);
                    if (pathByName != null && fillColorAttrResId != -1) {
                        // Each color goes through the suffix-aware getAttrColorByTheme, so the id
                        // must be a color resource and an empty suffix resolves the plain name.
                        pathByName.setFillColor(TextUtils.isEmpty(suffixName) ? getAttrColorByTheme(targetView.getContext(), fillColorAttrResId, suffixName) : suffixFillColorAttrResId != -1 ? getAttrColorByTheme(targetView.getContext(), suffixFillColorAttrResId, suffixName) : getAttrColorByTheme(targetView.getContext(), fillColorAttrResId, suffixName));
                    }
                    if (pathByName != null && strokeColorAttrResId != -1) {
                        pathByName.setStrokeColor(TextUtils.isEmpty(suffixName) ? getAttrColorByTheme(targetView.getContext(), strokeColorAttrResId, suffixName) : suffixStrokeColorAttrResId != -1 ? getAttrColorByTheme(targetView.getContext(), suffixStrokeColorAttrResId, suffixName) : getAttrColorByTheme(targetView.getContext(), strokeColorAttrResId, suffixName));
                    }
                    if (pathByName != null && isLimit != -1) {
                        pathByName.setStrokeWidth(isLimit);
                    }
                    if (pathByName == null) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same as the ImageView overload, for any View; the finder and colors use the view's own
     * context, not the skin config context.
     */
    public static void setViewSVGColorAllPath(View targetView, int drawableId, int fillColorAttrResId, int suffixFillColorAttrResId, int strokeColorAttrResId, int suffixStrokeColorAttrResId, int isLimit, String suffixName) {
        if (drawableId == -1) {
            return;
        } else {
            try {
                XYThemeVectorChildFinder xyThemeVectorChildFinder = new XYThemeVectorChildFinder(targetView.getContext(), drawableId, targetView);
                for (int i = 1; i < SKIN_SVG_PATH_MAX; i++) {
                    XYThemeVectorDrawable.VFullPath pathByName = xyThemeVectorChildFinder.findPathByName(SKIN_SVG_PATH + i);
                    if (pathByName != null && fillColorAttrResId != -1) {
                        pathByName.setFillColor(TextUtils.isEmpty(suffixName) ? getAttrColorByTheme(targetView.getContext(), fillColorAttrResId, suffixName) : suffixFillColorAttrResId != -1 ? getAttrColorByTheme(targetView.getContext(), suffixFillColorAttrResId, suffixName) : getAttrColorByTheme(targetView.getContext(), fillColorAttrResId, suffixName));
                    }
                    if (pathByName != null && strokeColorAttrResId != -1) {
                        pathByName.setStrokeColor(TextUtils.isEmpty(suffixName) ? getAttrColorByTheme(targetView.getContext(), strokeColorAttrResId, suffixName) : suffixStrokeColorAttrResId != -1 ? getAttrColorByTheme(targetView.getContext(), suffixStrokeColorAttrResId, suffixName) : getAttrColorByTheme(targetView.getContext(), strokeColorAttrResId, suffixName));
                    }
                    if (pathByName != null && isLimit != -1) {
                        pathByName.setStrokeWidth(isLimit);
                    }
                    if (pathByName == null) {
                        break;
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
