/*
 * Static factories that build tip float windows by chaining a builder from an anchor and text,
 * passing through the caller's timing, layout, position and callbacks, and returning the builder's
 * create() result. A TipFloatWindow builder backs every createTip overload. createBreathTip,
 * createBreathSlideTip and createBreathDimissTip use the TipBreathFloatWindow,
 * TipBreathSlideWindow and OutDismissTipBreathFloatWindow builders. Every chain calls
 * floatAnimation() and foreverGoneCallback(). Every createTip chain also sets dy to the negated
 * getDp(5), and all but the XYTabLayout.Tab overloads call actionByAnim(). Nothing is stored
 * between calls.
 */
package com.evtevia.widgets.floatlayer;

import android.view.View;

import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.mytheme.R;
import com.evtevia.mytheme.utils.SkinResourcesUtils;
import com.evtevia.widgets.XYTabLayout;
import com.evtevia.widgets.floatlayer.viewer.DurationFloatWindow;
import com.evtevia.widgets.floatlayer.viewer.FloatWindow;
import com.evtevia.widgets.floatlayer.viewer.ForeverGoneCallback;
import com.evtevia.widgets.floatlayer.viewer.OutDismissTipBreathFloatWindow;
import com.evtevia.widgets.floatlayer.viewer.TipBreathFloatWindow;
import com.evtevia.widgets.floatlayer.viewer.TipBreathSlideWindow;
import com.evtevia.widgets.floatlayer.viewer.TipFloatWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 这是一个静态类，用于快速构建FloatWindow对象
 */
public abstract class FloatWindowManager {

    /**
     * Shows with no time limit (infinite() instead of times()), at the fixed anchor value 2. The
     * layout id goes to contentLayout().
     */
    public static FloatWindow<View> createTip(View anchorView, String text, int layout, ForeverGoneCallback foreverGoneCallback) {
        // Sets no color, radius, shadow or text colour, so those stay at the builder's defaults.
        return new TipFloatWindow.Builder<View>(anchorView, text)
                .anchor(2)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .actionByAnim()
                .contentLayout(layout)
                .infinite()
                .dy(-ResourceExtensionKt.getDp(5))
                .create();
    }

    /**
     * Takes a View through content() instead of a layout id, and sends shadowColor to color(). It
     * also sets the shadow flag and radius explicitly, which makes it the only overload that sets
     * color, shadow and radius together. The same create() result that other overloads return as
     * FloatWindow is returned here as DurationFloatWindow.
     */
    public static DurationFloatWindow<View> createTip(View anchorView, String text, int time, int anchor, View contentView, float radius, boolean bShowShadow, int shadowColor, ForeverGoneCallback foreverGoneCallback) {
        return new TipFloatWindow.Builder<View>(anchorView, text)
                .anchor(anchor)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .actionByAnim()
                .content(contentView)
                .times(time)
                .color(shadowColor)
                .shadow(bShowShadow)
                .radius(radius)
                .dy(-ResourceExtensionKt.getDp(5))
                .create();
    }

    /**
     * shadow() is never called, so the builder's default shadow setting applies.
     */
    public static FloatWindow<View> createTip(View anchorView, String text, int time, int anchor, int layout, float radius, int shadowColor, ForeverGoneCallback foreverGoneCallback) {
        // Layout-id counterpart of the View-content overload above: contentLayout(layout) replaces
        // content(contentView), and shadowColor and radius are applied the same way.
        return new TipFloatWindow.Builder<View>(anchorView, text)
                .anchor(anchor)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .actionByAnim()
                .contentLayout(layout)
                .times(time)
                .color(shadowColor)
                .radius(radius)
                .dy(-ResourceExtensionKt.getDp(5))
                .create();
    }

    /**
     * isLight picks both colours from SkinResourcesUtils. True gives xhsTheme_colorWhite_alpha_90
     * for color() and xhsTheme_colorBlack for textColorInt(). False gives
     * xhsTheme_colorRed_alpha_90 for color() and xhsTheme_colorWhite_alpha_90 for the text. No
     * shadow or radius is set.
     */
    public static FloatWindow<View> createTip(View anchorView, String text, int time, boolean isLight, int anchor, int layout, ForeverGoneCallback foreverGoneCallback) {
        return new TipFloatWindow.Builder<View>(anchorView, text)
                .anchor(anchor)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .actionByAnim()
                .contentLayout(layout)
                .times(time)
                .color(isLight ? SkinResourcesUtils.getColor(R.color.xhsTheme_colorWhite_alpha_90) : SkinResourcesUtils.getColor(R.color.xhsTheme_colorRed_alpha_90))
                .textColorInt(isLight ? SkinResourcesUtils.getColor(R.color.xhsTheme_colorBlack) : SkinResourcesUtils.getColor(R.color.xhsTheme_colorWhite_alpha_90))
                .dy(-ResourceExtensionKt.getDp(5))
                .create();
    }

    /**
     * Same white/red colour choice as the overload above, plus shadow(bShadow), and the result is
     * returned as DurationFloatWindow.
     */
    public static DurationFloatWindow<View> createTip(View anchorView, String text, int time, boolean isLight, int anchor, int layout, boolean bShadow, ForeverGoneCallback foreverGoneCallback) {
        return new TipFloatWindow.Builder<View>(anchorView, text)
                .anchor(anchor)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .actionByAnim()
                .shadow(bShadow)
                .contentLayout(layout)
                .times(time)
                .color(isLight ? SkinResourcesUtils.getColor(R.color.xhsTheme_colorWhite_alpha_90) : SkinResourcesUtils.getColor(R.color.xhsTheme_colorRed_alpha_90))
                .textColorInt(isLight ? SkinResourcesUtils.getColor(R.color.xhsTheme_colorBlack) : SkinResourcesUtils.getColor(R.color.xhsTheme_colorWhite_alpha_90))
                .dy(-ResourceExtensionKt.getDp(5))
                .create();
    }

    /**
     * Tab-anchored variant: anchor is fixed at 1 and actionByAnim() is not called, unlike every
     * View-anchored createTip.
     */
    public static FloatWindow<XYTabLayout.Tab> createTip(XYTabLayout.Tab anchorView, String text, int time, int layout, ForeverGoneCallback foreverGoneCallback) {
        return new TipFloatWindow.Builder<XYTabLayout.Tab>(anchorView, text)
                .anchor(1)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .contentLayout(layout)
                .times(time)
                .dy(-ResourceExtensionKt.getDp(5))
                .create();
    }

    /**
     * Passes null as the ForeverGoneCallback to the overload above.
     */
    public static FloatWindow<XYTabLayout.Tab> createTip(XYTabLayout.Tab anchorView, String text, int time, int layout) {

        return createTip(anchorView, text, time, layout, null);
    }

    /**
     * 创建带有呼吸灯动画的Tips
     *
     * @param anchorView             锚点View
     * @param heightLightView        Tip要下移的View
     * @param useWhiteBg             表示Tip以白色气泡显示还是以红色气泡显示
     * @param text                   Tip的内容文字
     * @param adjustHeightHalf       要下移？
     * @param breathCircleScale      BreathFloat动画的范围大小
     * @param anchor                 Tip的显示位置
     * @param time                   显示的时间
     * @param layout                 Tip的容器layout
     * @param foreverGoneCallback    在此TIp消失时
     * @param windowShowFunc         在此Tip显示时
     * @param offsetYInDP            偏移量
     * @param bTipClickCanDisplayOut 是否点击Tips使其消失
     * @param bCircleMaskCanDismiss  是否点击灰色遮罩使其消失
     * @return 锚点呼吸灯Tip的数据对象FloatWindow
     */
    public static FloatWindow<View> createBreathTip(View anchorView, View heightLightView, boolean useWhiteBg, String text, boolean adjustHeightHalf, float breathCircleScale, int anchor, int time, int layout, ForeverGoneCallback foreverGoneCallback, Function0<Unit> windowShowFunc, int offsetYInDP, boolean bTipClickCanDisplayOut, boolean bCircleMaskCanDismiss) {
        // heightLightView becomes clickView(), and both click flags and the show callback go to
        // the breath builder. Unlike createTip, dy receives offsetYInDP exactly as given rather
        // than a negated getDp(5) value, so the caller's sign and unit are used directly.
        // actionByAnim() is not called, and the layout id goes through content(int) rather than
        // contentLayout().
        return new TipBreathFloatWindow.Builder(anchorView, text)
                .clickView(heightLightView)
                .useWhiteTips(useWhiteBg)
                .circleScale(breathCircleScale)
                .tipClickable(bTipClickCanDisplayOut)
                .circleClickable(bCircleMaskCanDismiss)
                .anchor(anchor)
                .setWindowShowFunc(windowShowFunc)
                .adjustLoc(adjustHeightHalf)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .content(layout)
                .times(time)
                .dy(offsetYInDP)
                .create();
    }

    /**
     * 创建动画方向向右的呼吸Tips
     *
     * @param anchorView          锚点View
     * @param text                呼吸Tips的文字内容
     * @param anchor              FloatWindow的对齐方向
     * @param time                Tips显示持续时间
     * @param layout              呼吸Tips的Layout
     * @param foreverGoneCallback 当FloatWindow消失时
     * @return 带呼吸灯动画 的Tip
     */
    public static FloatWindow<View> createBreathSlideTip(View anchorView, String text, int anchor, int time, int layout, ForeverGoneCallback foreverGoneCallback) {

        // No dy or actionByAnim() is set, so the builder's defaults apply to both.
        return new TipBreathSlideWindow.Builder(anchorView, text)
                .anchor(anchor)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .content(layout)
                .times(time)
                .create();
    }

    /**
     * Same chain as createBreathSlideTip but on an OutDismissTipBreathFloatWindow builder, with
     * anchor fixed at 1 instead of a parameter.
     */
    public static FloatWindow<View> createBreathDimissTip(View anchorView, String text, int time, int layout, ForeverGoneCallback foreverGoneCallback) {
        return new OutDismissTipBreathFloatWindow.Builder(anchorView, text)
                .anchor(1)
                .floatAnimation()
                .foreverGoneCallback(foreverGoneCallback)
                .content(layout)
                .times(time)
                .create();
    }
}
