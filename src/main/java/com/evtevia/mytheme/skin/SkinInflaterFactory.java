/*
 * Acts as a LayoutInflater.Factory2 that builds each inflated view and then applies theme fonts
 * and skin attributes to it. A view is first requested from the held activity's AppCompat
 * delegate. Otherwise it comes from ViewProducer, whose createView path is tried before
 * createViewFromTag only on the main thread with the optimize flag on. Each created view gets font
 * replacement first, then skin parsing. Skin parsing reads the custom XhsThemeSkin attributes and
 * the supported raw XML attributes into a pooled SkinValueBuilder, which SkinHelper attaches to
 * the view. Returning null lets the LayoutInflater fall back to its own view creation, and such
 * views get no font or skin handling here.
 */
package com.evtevia.mytheme.skin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtevia.mytheme.R;
import com.evtevia.mytheme.SkinConfig;
import com.evtevia.mytheme.skin.base.SkinValueBuilder;
import com.evtevia.mytheme.skin.base.ViewProducer;
import com.evtevia.mytheme.skin.helper.SkinHelper;
import com.evtevia.mytheme.utils.TypefaceUtils;
import com.evtevia.mytheme.utils.XYLangHelper;
import com.evtevia.mytheme.view.texttoken.view.TextTokenCustomView;

import java.lang.ref.WeakReference;

public class SkinInflaterFactory implements LayoutInflater.Factory2 {

    public static final String TAG = "SkinInflaterFactory";

    /**
     * When true, parseAndSetSkinAttribute returns before collecting anything, for views created
     * after the flag is set.
     */
    private Boolean disableColorSkin = false;

    /**
     * Held weakly so the factory does not keep the activity alive; stays null with the no-argument
     * constructor, so the AppCompat path is then skipped.
     */
    private WeakReference<Activity> mActivityWeakReference;

    /**
     * Created lazily from application resources with no style applied, so attributes resolved
     * through it come from the layout rather than from an activity theme's defaults.
     */
    private Resources.Theme mEmptyTheme;

    /**
     * Without an activity every view is built by ViewProducer.
     */
    public SkinInflaterFactory() {

    }

    public SkinInflaterFactory(AppCompatActivity activity, LayoutInflater layoutInflater) {
        mActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The parent-less overload forwards with a null parent, so both Factory entry points share
        // one path.
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent,
                             String name,
                             Context context,
                             AttributeSet attrs) {
        // Stays null unless the AppCompat delegate handles the tag, which makes the ViewProducer
        // fallback below run.
        View view = null;
        if (mActivityWeakReference != null) {
            Activity activity = mActivityWeakReference.get();
            if (activity instanceof AppCompatActivity) {
                // Going through the AppCompat delegate keeps AppCompat's widget substitution and
                // tinting for the tags it knows; for other tags it returns null.
                view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
            }
        }
        ViewProducer viewProducer = new ViewProducer();
        if (view == null) {
            // The optimized createView attempt runs only on the main thread and only when the
            // config enables it; everywhere else only createViewFromTag is used.
            if (SkinConfig.isOptimizeLoadClass() && Looper.getMainLooper() == Looper.myLooper()) {
                view = viewProducer.createView(context, name, attrs);
                if (view == null) {
                    view = viewProducer.createViewFromTag(context, name, attrs);
                }
            } else {
                view = viewProducer.createViewFromTag(context, name, attrs);
            }
        }
        // Font is applied before skin for a created view; a null here skips both and leaves
        // creation to the inflater.
        if (view == null) {
            return null;
        }
        //设置字体
        parseAndSetFontAttribute(view, attrs);
        //设置皮肤
        parseAndSetSkinAttribute(view, attrs);
        return view;
    }

    /**
     * Returns early when global skin apply is off, the factory flag is set, or SkinHelper marks
     * the view's attributes as excluded from theming.
     */
    public void parseAndSetSkinAttribute(View view, AttributeSet attrs) {

        if (!SkinConfig.isGlobalSkinApply()) {
            return;
        }
        if (disableColorSkin || SkinHelper.isDisableThemeForView(view.getContext(), attrs)) {
            return;
        }

        // The builder is taken from a pool and handed back at the end, after SkinHelper has used
        // it; an empty builder is never attached.
        SkinValueBuilder valueBuilder = SkinValueBuilder.acquire();
        getSkinValueFromAttributeSet(view.getContext(), attrs, valueBuilder);
        if (!valueBuilder.isEmpty()) {
            SkinHelper.setSkinValue(view, valueBuilder);
        }
        SkinValueBuilder.release(valueBuilder);
    }

    // 解析View字体Attr，并执行替换字体过程
    private void parseAndSetFontAttribute(View view, AttributeSet attrs) {
        // Outcome for TextViews when font change is allowed: a plain TextView, or a token view
        // whose token is off, gets replaced unless marked disabled; a token view with its token on
        // is never replaced here.
        if (view instanceof TextView && SkinConfig.isCanChangeFont()) {
            boolean disableFont = SkinHelper.isDisableFontForView(view.getContext(), attrs);
            boolean isTokenView = view instanceof TextTokenCustomView;
            boolean fontTokenEnable = isTokenView ? ((TextTokenCustomView) view).isEnable() : true;
            if (fontTokenEnable) { // 如果开启Token,执行FontToken流程
                if (!disableFont && !isTokenView) {
                    TypefaceUtils.replaceTextViewFont((TextView) view);
                }
            } else if (!disableFont) { // 如果未开启Token，并且未标记不走Xhs_Theme_Font流程，执行Xhs_Font流程
                TypefaceUtils.replaceTextViewFont((TextView) view);
            }
        }
    }

    /**
     * Replaces the font by text style instead, and only when SkinHelper finds a style other than
     * -1.
     */
    private void parseAndSetFontAttributeV2(View view, AttributeSet attrs) {
        if (view instanceof TextView && SkinConfig.isCanChangeFont()) {
            int styleId = SkinHelper.getTextViewStyle(view.getContext(), attrs);
            if (styleId != -1) {
                TypefaceUtils.replaceTextViewFontV2((TextView) view, styleId);
            }
        }
    }

    /**
     * Any exception from the inflater is swallowed and reported as a null view.
     */
    private View createView(LayoutInflater inflater, String name, String prefix, AttributeSet attrs) {
        View view = null;
        try {
            view = inflater.createView(name, prefix, attrs);
        } catch (Exception e) {
            //ignore
        }
        return view;
    }

    /**
     * 获取默认皮肤属性对应的Resid值,如默认xhs_theme_skin_text_color指向@skinViewText，则获取skinViewText的Id
     */
    private void getSkinValueFromAttributeSet(Context context, AttributeSet attrs, SkinValueBuilder outSkinValue) {
        // Built on first use and reused for every later view this factory parses.
        if (mEmptyTheme == null) {
            mEmptyTheme = context.getApplicationContext().getResources().newTheme();
        }

        // getIndexCount counts only the XhsThemeSkin attributes actually present in this layout
        // tag, so the loop visits just those.
        TypedArray skinUseMappingTypedArray = mEmptyTheme.obtainStyledAttributes(attrs, R.styleable.XhsThemeSkin, 0, 0);
        int count = skinUseMappingTypedArray.getIndexCount();

        int skinResIndex = 0;

        for (int i = 0; i < count; ++i) {
            int attrIndex = skinUseMappingTypedArray.getIndex(i);
            // A value such as "?skinViewText" loses its leading "?" and is looked up by name as an
            // attr in the app package; an identifier of 0 means no match and the attribute is
            // skipped.
            String skinType = skinUseMappingTypedArray.getString(attrIndex);
            if (!XYLangHelper.isNullOrEmpty(skinType)) {
                if (skinType.startsWith("?")) {
                    skinType = skinType.substring(1);
                }

                skinResIndex = context.getResources().getIdentifier(skinType, "attr", context.getPackageName());
                if (skinResIndex != 0) {
                    String resType = context.getResources().getResourceTypeName(skinResIndex);

                    // Attributes other than these five are read but not recorded.
                    if (attrIndex == R.styleable.XhsThemeSkin_xhs_theme_skin_background) {
                        //背景色
                        outSkinValue.background(skinResIndex, resType);
                    } else if (attrIndex == R.styleable.XhsThemeSkin_xhs_theme_skin_text_color) {
                        //文字颜色
                        outSkinValue.textColor(skinResIndex, resType);
                    } else if (attrIndex == R.styleable.XhsThemeSkin_xhs_theme_skin_second_text_color) {
                        outSkinValue.secondTextColor(skinResIndex, resType);
                    } else if (attrIndex == R.styleable.XhsThemeSkin_xhs_theme_skin_src) {
                        //控件使用的图片
                        outSkinValue.src(skinResIndex, resType);
                    } else if (attrIndex == R.styleable.XhsThemeSkin_xhs_theme_skin_text_color_hint) {
                        //文字提示颜色
                        outSkinValue.textColorHint(skinResIndex, resType);
                    }
                }
            }
        }
        skinUseMappingTypedArray.recycle();

        // Second pass over the raw XML attributes, covering Android, SVG and custom names that
        // SkinHelper supports.
        for (int i = 0; i < attrs.getAttributeCount(); ++i) {
            String attr = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);

            if (SkinHelper.isSupportAndroidAttrs(attr)
                    || SkinHelper.isSupportSVGAttrs(attr)
                    || SkinHelper.isSupportCustomAttrs(attr)) {

                //如果是style，就解析所有的属性
                if ("style".equals(attr)) {
                    // Resolves the view's style through the context theme; the indexes 0 to 15
                    // below must match the order of SkinHelper.sSkinBaseAttrs, and -1 marks an
                    // entry the style does not set.
                    TypedArray baseAttrs = context.getTheme().obtainStyledAttributes(attrs, SkinHelper.sSkinBaseAttrs, 0, 0);

                    int textColor = baseAttrs.getResourceId(0, -1);
                    int background = baseAttrs.getResourceId(1, -1);
                    int src = baseAttrs.getResourceId(2, -1);
                    int secondColor = baseAttrs.getResourceId(3, -1);
                    int drawableLeft = baseAttrs.getResourceId(4, -1);
                    int drawableRight = baseAttrs.getResourceId(5, -1);
                    int drawableTop = baseAttrs.getResourceId(6, -1);
                    int drawableBottom = baseAttrs.getResourceId(7, -1);
                    int drawableStart = baseAttrs.getResourceId(8, -1);
                    int drawableEnd = baseAttrs.getResourceId(9, -1);
                    int divider = baseAttrs.getResourceId(10, -1);

                    int svgFillColor = baseAttrs.getResourceId(11, -1);
                    int svgFillColorNight = baseAttrs.getResourceId(12, -1);

                    int svgStrokeColor = baseAttrs.getResourceId(13, -1);
                    int svgStrokeColorNight = baseAttrs.getResourceId(14, -1);
                    int svgStrokeWidth = baseAttrs.getResourceId(15, -1);

                    if (textColor != -1) {
                        outSkinValue.androidTextColor(textColor, context.getResources().getResourceTypeName(textColor));
                    }

                    if (background != -1) {
                        outSkinValue.androidBackground(background, context.getResources().getResourceTypeName(background));
                    }

                    if (src != -1) {
                        outSkinValue.androidSrc(src, context.getResources().getResourceTypeName(src));
                    }

                    if (drawableLeft != -1) {
                        outSkinValue.androidDrawableLeft(drawableLeft, context.getResources().getResourceTypeName(drawableLeft));
                    }

                    if (drawableRight != -1) {
                        outSkinValue.androidDrawableRight(drawableRight, context.getResources().getResourceTypeName(drawableRight));
                    }

                    if (drawableTop != -1) {
                        outSkinValue.androidDrawableTop(drawableTop, context.getResources().getResourceTypeName(drawableTop));
                    }

                    if (drawableBottom != -1) {
                        outSkinValue.androidDrawableBottom(drawableBottom, context.getResources().getResourceTypeName(drawableBottom));
                    }

                    if (drawableStart != -1) {
                        outSkinValue.androidDrawableStart(drawableStart, context.getResources().getResourceTypeName(drawableStart));
                    }

                    if (drawableEnd != -1) {
                        outSkinValue.androidDrawableEnd(drawableEnd, context.getResources().getResourceTypeName(drawableEnd));
                    }

                    if (divider != -1) {
                        outSkinValue.androidDivider(divider, context.getResources().getResourceTypeName(divider));
                    }

                    // SVG colors and stroke width go into extra data under fixed keys rather than
                    // typed setters.
                    if (svgFillColor != -1) {
                        outSkinValue.extraData("xhs_theme_svg_fill_color", svgFillColor);
                    }
                    if (svgFillColorNight != -1) {
                        outSkinValue.extraData("xhs_theme_svg_fill_color_night", svgFillColorNight);
                    }
                    if (svgStrokeColor != -1) {
                        outSkinValue.extraData("xhs_theme_svg_stroke_color", svgStrokeColor);
                    }
                    if (svgStrokeColorNight != -1) {
                        outSkinValue.extraData("xhs_theme_svg_stroke_color_night", svgStrokeColorNight);
                    }
                    if (svgStrokeWidth != -1) {
                        outSkinValue.extraData("xhs_theme_svg_stroke_width", svgStrokeWidth);
                    }

                    baseAttrs.recycle();

                    // Index j of the custom key attrs is paired with valueAt(j) of the custom attr
                    // map, so both must keep the same order.
                    TypedArray customAttrs = context.getTheme().obtainStyledAttributes(attrs, SkinHelper.getCustomKeyAttrs(), 0, 0);

                    for (int j = 0; j < SkinHelper.getCustomKeyAttrs().length; ++j) {

                        int customValueId = customAttrs.getResourceId(j, -1);
                        if (customValueId != -1) {
                            String customValueType = context.getResources().getResourceTypeName(customValueId);
                            String customKey = (String) SkinHelper.getSkinCustomAttrs().valueAt(j);

                            outSkinValue.custom(customKey, customValueId, customValueType);
                        }
                    }
                    customAttrs.recycle();
                }

                try {
                    // Resource references in compiled XML read as "@" followed by the decimal id,
                    // so "@2131230720" parses to 2131230720; literal values like "#FF0000" or
                    // "12dp" throw, are swallowed, and record nothing.
                    int skinId = Integer.parseInt(value.substring(1));
                    if (skinId != 0) {
                        String type = context.getResources().getResourceTypeName(skinId);
                        // The contains test matches when the attribute name is a substring of the
                        // fixed text, so "textColor" matches here and would also match the hint
                        // text; this branch must stay before textColorHint for that reason.
                        if ("android_textColor".contains(attr)) {
                            //文字颜色
                            outSkinValue.androidTextColor(skinId, type);
                        } else if ("android_background".contains(attr)) {
                            //背景色
                            outSkinValue.androidBackground(skinId, type);
                        } else if ("android_src".contains(attr)) {
                            //控件使用的图片
                            outSkinValue.androidSrc(skinId, type);
                        } else if ("android_textColorHint".contains(attr)) {
                            //文字提示颜色
                            outSkinValue.androidTextColorHint(skinId, type);
                        } else if ("android_drawableLeft".contains(attr)) {
                            //drawableLeft
                            outSkinValue.androidDrawableLeft(skinId, type);
                        } else if ("android_drawableRight".contains(attr)) {
                            //drawableRight
                            outSkinValue.androidDrawableRight(skinId, type);
                        } else if ("android_drawableTop".contains(attr)) {
                            //drawableTop
                            outSkinValue.androidDrawableTop(skinId, type);
                        } else if ("android_drawableBottom".contains(attr)) {
                            //drawableBottom
                            outSkinValue.androidDrawableBottom(skinId, type);
                        } else if ("android_drawableStart".contains(attr)) {
                            //drawableStart
                            outSkinValue.androidDrawableStart(skinId, type);
                        } else if ("android_drawableEnd".contains(attr)) {
                            //drawableEnd
                            outSkinValue.androidDrawableEnd(skinId, type);
                        } else if ("android_divider".contains(attr)) {
                            //divider
                            outSkinValue.androidDivider(skinId, type);
                        } else if (SkinHelper.isSupportCustomAttrs(attr)) {
                            //custom
                            outSkinValue.custom(attr, skinId, type);
                        } else if (SkinHelper.isSupportSVGAttrs(attr)) {
                            //android svg color
                            outSkinValue.extraData(attr, skinId);
                        }
                    }
                } catch (Exception e) {
                    // no impl
                }

            }
        }
    }

    /**
     * Affects only views parsed after the call; views already created keep the skin values they
     * were given.
     */
    public void setDisableColorSkin(Boolean disableColorSkin) {
        this.disableColorSkin = disableColorSkin;
    }

}
