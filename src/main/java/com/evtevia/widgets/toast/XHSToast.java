/*
 * Shows short toasts on the main thread, whatever thread calls in. The text can come from a string
 * resource, a String or a Spannable, with a chosen gravity, an x/y offset and a dark, light or
 * normal ToastModel. The public overloads only pick defaults and delegate to showReal or
 * showRealSpannable, or use their own posting path (showDebugToast, showSystemToast). Each posting
 * path skips empty text, records the request on the caller's thread, then posts a runnable to
 * HANDLER. That runnable sets the shared ToastUtils state and then shows the toast, so each
 * toast's settings are applied just before its own show call.
 */
package com.evtevia.widgets.toast;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.obrato.utils_library.utils.XYUtilsCenter;
import com.obrato.utils_library.utils.core.AppUtils;
import com.obrato.utils_library.utils.core.BarUtils;
import com.obrato.utils_library.utils.core.StringUtils;
import com.obrato.utils_library.utils.ext.ResourceExtensionKt;
import com.evtevia.mytheme.utils.TypefaceUtils;
import com.evtevia.widgets.R;

/**
 * Public method names encode gravity (none means center, then Top or Bottom) and model (none means
 * normal, then Dark or Light). ByView variants place the toast relative to a view, and
 * WithKeyboard variants compute an offset from the top.
 */
public class XHSToast {

    /**
     * Only the static methods are meant to be used; any construction, reflection included, fails
     * because this constructor throws.
     */
    private XHSToast() {
        //UtilityClass
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread in post order, whatever
     * thread called a show method. Every posting path shares it, and clearAllToastMessages empties
     * it.
     */
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Exclusive upper index for the frame loop in setStackTraceString; since index 0 is skipped,
     * at most five frames (indices 1 to 5) are kept.
     */
    private static final int MAX_STACK_TRACE_SIZE = 6;

    /**
     * Written on the caller's thread before the post and read from any thread; volatile makes the
     * newest write visible, and each new request overwrites the last. Null until the first
     * non-empty request.
     */
    private volatile static String stackTrace;
    /**
     * Plain-string form of the most recently requested text. It is set before the post, so it
     * still holds a request whose runnable is later removed by clearAllToastMessages.
     */
    private volatile static String toastText;

    /**
     * getString runs on the caller's thread before anything is posted, so an unknown resId throws
     * Resources.NotFoundException here rather than on the main thread.
     */
    public static void showToast(@StringRes final int resId) {
        // An explicit null listener reaches the same six-argument CharSequence overload that the
        // five-argument form delegates to, so both spellings behave the same.
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0, Gravity.CENTER,
                ToastModel.NORMAL_MODEL, null);
    }

    public static void showToast(final String message) {
        showReal(message, 0, 0, Gravity.CENTER, ToastModel.NORMAL_MODEL, null);
    }

    public static void showToast(final Spannable spannable) {
        // A Spannable argument binds to the Spannable showReal overload, the more specific match.
        // That overload keeps the spans and can enable link taps.
        showReal(spannable, 0, 0, Gravity.CENTER, ToastModel.NORMAL_MODEL);
    }


    /**
     * deltaX and deltaY go unchanged to ToastUtils.setGravity as offsets from the chosen gravity;
     * the one-argument forms use 0, 0.
     */
    public static void showToast(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.CENTER, ToastModel.NORMAL_MODEL);
    }

    public static void showToast(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.CENTER, ToastModel.NORMAL_MODEL);
    }

    public static void showToast(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY, Gravity.CENTER,
                ToastModel.NORMAL_MODEL);
    }


    /**
     * The Dark group mirrors the showToast overloads one for one and differs only in DARK_MODEL;
     * when a new parameter shape is added, add it to every group.
     */
    public static void showToastDark(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0, Gravity.CENTER,
                ToastModel.DARK_MODEL);
    }

    public static void showToastDark(final String message) {
        showReal(message, 0, 0, Gravity.CENTER, ToastModel.DARK_MODEL);
    }

    public static void showToastDark(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.CENTER, ToastModel.DARK_MODEL);
    }


    public static void showToastDark(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.CENTER, ToastModel.DARK_MODEL);
    }

    public static void showToastDark(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.CENTER, ToastModel.DARK_MODEL);
    }

    public static void showToastDark(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY, Gravity.CENTER,
                ToastModel.DARK_MODEL);
    }

    /**
     * Light group: same shapes and center gravity as showToast, with LIGHT_MODEL.
     */
    public static void showToastLight(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0, Gravity.CENTER,
                ToastModel.LIGHT_MODEL);
    }

    public static void showToastLight(final String message) {
        showReal(message, 0, 0, Gravity.CENTER, ToastModel.LIGHT_MODEL);
    }

    public static void showToastLight(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.CENTER, ToastModel.LIGHT_MODEL);
    }


    public static void showToastLight(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.CENTER, ToastModel.LIGHT_MODEL);
    }

    public static void showToastLight(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.CENTER, ToastModel.LIGHT_MODEL);
    }

    public static void showToastLight(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY, Gravity.CENTER,
                ToastModel.LIGHT_MODEL);
    }



    /**
     * Top group: Gravity.TOP with NORMAL_MODEL. The WithKeyboard helpers reuse the top forms to
     * place a toast at an absolute y offset from the top.
     */
    public static void showToastTop(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0, Gravity.TOP,
                ToastModel.NORMAL_MODEL);
    }

    public static void showToastTop(final String message) {
        showReal(message, 0, 0, Gravity.TOP, ToastModel.NORMAL_MODEL);
    }

    public static void showToastTop(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.TOP, ToastModel.NORMAL_MODEL);
    }


    public static void showToastTop(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.TOP, ToastModel.NORMAL_MODEL);
    }

    public static void showToastTop(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.TOP, ToastModel.NORMAL_MODEL);
    }

    public static void showToastTop(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY,
                Gravity.TOP, ToastModel.NORMAL_MODEL);
    }

    public static void showToastTopDark(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0, Gravity.TOP,
                ToastModel.DARK_MODEL);
    }

    public static void showToastTopDark(final String message) {
        showReal(message, 0, 0, Gravity.TOP, ToastModel.DARK_MODEL);
    }

    public static void showToastTopDark(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.TOP, ToastModel.DARK_MODEL);
    }


    public static void showToastTopDark(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.TOP, ToastModel.DARK_MODEL);
    }

    public static void showToastTopDark(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.TOP, ToastModel.DARK_MODEL);
    }

    public static void showToastTopDark(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY,
                Gravity.TOP, ToastModel.DARK_MODEL);
    }

    public static void showToastTopLight(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0, Gravity.TOP,
                ToastModel.LIGHT_MODEL);
    }

    public static void showToastTopLight(final String message) {
        showReal(message, 0, 0, Gravity.TOP, ToastModel.LIGHT_MODEL);
    }

    public static void showToastTopLight(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.TOP, ToastModel.LIGHT_MODEL);
    }


    public static void showToastTopLight(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.TOP, ToastModel.LIGHT_MODEL);
    }

    public static void showToastTopLight(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.TOP, ToastModel.LIGHT_MODEL);
    }

    public static void showToastTopLight(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY,
                Gravity.TOP, ToastModel.LIGHT_MODEL);
    }


    /**
     * Bottom group: Gravity.BOTTOM, with the offsets measured from that edge.
     */
    public static void showToastBottom(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0,
                Gravity.BOTTOM,
                ToastModel.NORMAL_MODEL);
    }

    public static void showToastBottom(final String message) {
        showReal(message, 0, 0, Gravity.BOTTOM, ToastModel.NORMAL_MODEL);
    }

    public static void showToastBottom(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.BOTTOM, ToastModel.NORMAL_MODEL);
    }


    public static void showToastBottom(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.BOTTOM, ToastModel.NORMAL_MODEL);
    }

    public static void showToastBottom(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.BOTTOM, ToastModel.NORMAL_MODEL);
    }

    public static void showToastBottom(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY,
                Gravity.BOTTOM, ToastModel.NORMAL_MODEL);
    }

    public static void showToastBottomDark(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0,
                Gravity.BOTTOM,
                ToastModel.DARK_MODEL);
    }

    public static void showToastBottomDark(final String message) {
        showReal(message, 0, 0, Gravity.BOTTOM, ToastModel.DARK_MODEL);
    }

    public static void showToastBottomDark(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.BOTTOM, ToastModel.DARK_MODEL);
    }


    public static void showToastBottomDark(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.BOTTOM, ToastModel.DARK_MODEL);
    }

    public static void showToastBottomDark(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.BOTTOM, ToastModel.DARK_MODEL);
    }

    public static void showToastBottomDark(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY,
                Gravity.BOTTOM, ToastModel.DARK_MODEL);
    }

    public static void showToastBottomLight(@StringRes final int resId) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), 0, 0,
                Gravity.BOTTOM,
                ToastModel.LIGHT_MODEL);
    }

    public static void showToastBottomLight(final String message) {
        showReal(message, 0, 0, Gravity.BOTTOM, ToastModel.LIGHT_MODEL);
    }

    public static void showToastBottomLight(final Spannable spannable) {
        showReal(spannable, 0, 0, Gravity.BOTTOM, ToastModel.LIGHT_MODEL);
    }


    public static void showToastBottomLight(final String message, final int deltaX, final int deltaY) {
        showReal(message, deltaX, deltaY, Gravity.BOTTOM, ToastModel.LIGHT_MODEL);
    }

    public static void showToastBottomLight(final Spannable spannable, final int deltaX, final int deltaY) {
        showReal(spannable, deltaX, deltaY, Gravity.BOTTOM, ToastModel.LIGHT_MODEL);
    }

    public static void showToastBottomLight(@StringRes final int resId, final int deltaX, final int deltaY) {
        showReal(XYUtilsCenter.getApp().getResources().getString(resId), deltaX, deltaY,
                Gravity.BOTTOM, ToastModel.LIGHT_MODEL);
    }

    /**
     * Resolves the string on the caller's thread and reuses the String overload, so its checks for
     * empty text, a null view and a missing context apply.
     */
    public static void showToastByView(@StringRes final int resId, final View view,
            ToastDirection direction, final int offsetY) {
        showToastByView(XYUtilsCenter.getApp().getResources().getString(resId), view, direction, offsetY);
    }


    public static void showToastByView(final String message, final View view, ToastDirection direction, final int offsetY) {
        // Returns silently on empty text, a null view or a view with no context; nothing is
        // posted, and toastText and stackTrace keep the previous request.
        if (StringUtils.isEmpty(message) || view == null || view.getContext() == null) {
            return;
        }
        Rect rect = new Rect();
        // Fills rect with the view's visible bounds in global coordinates; the boolean result is
        // not checked.
        view.getGlobalVisibleRect(rect);
        int gravity = Gravity.TOP;
        // Only DIR_BOTTOM keeps Gravity.TOP; DIR_TOP and a null direction both switch to
        // Gravity.BOTTOM, and the y offset below is then measured from that edge.
        if (direction != ToastDirection.DIR_BOTTOM) {
            gravity = Gravity.BOTTOM;
        }
        // The y offset is the view's visible bottom plus offsetY. For example, rect.bottom 900 and
        // offsetY 24 give deltaY 924, measured from the top with DIR_BOTTOM and from the bottom
        // otherwise.
        showReal(message, 0, rect.bottom + offsetY, gravity,
                ToastModel.NORMAL_MODEL);
    }

    public static void showToastByView(final Spannable spannable, final View view, ToastDirection direction, final int offsetY) {
        // Same checks and placement as the String form, but the Spannable is passed on with its
        // spans intact.
        if (StringUtils.isEmpty(spannable) || view == null || view.getContext() == null) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int gravity = Gravity.TOP;
        if (direction != ToastDirection.DIR_BOTTOM) {
            gravity = Gravity.BOTTOM;
        }
        showReal(spannable, 0, rect.bottom + offsetY, gravity, ToastModel.NORMAL_MODEL);
    }

    /**
     * 带键盘弹出的toast,proxy方法
     *
     * @param resId        Toast内容
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewWithKeyboard(@StringRes final int resId, View view, int extraSpacing) {
        // No null-view check happens here; the String overload treats a null view as zero height.
        showToastByViewWithKeyboard(XYUtilsCenter.getApp().getResources().getString(resId), view, extraSpacing);
    }

    /**
     * 带键盘弹出的toast
     *
     * @param message      Toast内容
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewWithKeyboard(final String message, View view, int extraSpacing) {
        //弹窗起始y坐标=屏幕底部y-控件高度-弹窗自身高度
        int verticalOffset = ToastUtils.getDisplayBottom() - BarUtils.getStatusBarHeight() -
                (view == null ? 0 : view.getMeasuredHeight()) - extraSpacing -
                ResourceExtensionKt.getDp(ToastUtils.sToastHeight);
        // Worked numbers: display bottom 2000, status bar 80, measured view height 120,
        // extraSpacing 16, and a toast height that getDp turns into 144. These give
        // 2000-80-120-16-144 = 1640, used as the y offset from the top. A view not yet measured
        // reports 0 height, and empty text still stops at showReal's early return.
        showToastTop(message, 0, verticalOffset);
    }

    /**
     * 带键盘弹出的toast
     *
     * @param spannable    Toast文案
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewWithKeyboard(final Spannable spannable, View view, int extraSpacing) {
        //弹窗起始y坐标=屏幕底部y-控件高度-弹窗自身高度
        int verticalOffset = ToastUtils.getDisplayBottom() - BarUtils.getStatusBarHeight() -
                (view == null ? 0 : view.getMeasuredHeight()) - extraSpacing -
                ResourceExtensionKt.getDp(ToastUtils.sToastHeight);
        // Same arithmetic as the String form; showToastTop routes the Spannable to the Spannable
        // showReal overload, so spans survive.
        showToastTop(spannable, 0, verticalOffset);
    }

    /**
     * Light counterpart of showToastByView; the resId is resolved before delegating.
     */
    public static void showToastByViewLight(@StringRes final int resId, final View view,
            ToastDirection direction, final int offsetY) {
        showToastByViewLight(XYUtilsCenter.getApp().getResources().getString(resId), view, direction, offsetY);
    }

    public static void showToastByViewLight(final String message, final View view, ToastDirection direction, final int offsetY) {
        if (StringUtils.isEmpty(message) || view == null || view.getContext() == null) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int gravity = Gravity.TOP;
        if (direction != ToastDirection.DIR_BOTTOM) {
            gravity = Gravity.BOTTOM;
        }
        // Same placement rules as showToastByView: TOP only for DIR_BOTTOM, y offset = visible
        // bottom + offsetY. Only the model changes, to LIGHT_MODEL.
        showReal(message, 0, rect.bottom + offsetY, gravity, ToastModel.LIGHT_MODEL);
    }

    public static void showToastByViewLight(final Spannable spannable, final View view, ToastDirection direction, final int offsetY) {
        if (StringUtils.isEmpty(spannable) || view == null || view.getContext() == null) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int gravity = Gravity.TOP;
        if (direction != ToastDirection.DIR_BOTTOM) {
            gravity = Gravity.BOTTOM;
        }
        // Spannable light form; the early-return checks and the offset arithmetic match the String
        // form.
        showReal(spannable, 0, rect.bottom + offsetY, gravity, ToastModel.LIGHT_MODEL);
    }

    /**
     * 带键盘弹出的toast,proxy方法
     *
     * @param resId        Toast内容
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewLightWithKeyboard(@StringRes final int resId, View view, int extraSpacing) {
        showToastByViewLightWithKeyboard(XYUtilsCenter.getApp().getResources().getString(resId), view, extraSpacing);
    }

    /**
     * 带键盘弹出的toast
     *
     * @param message      Toast内容
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewLightWithKeyboard(final String message, View view, int extraSpacing) {
        //弹窗起始y坐标=屏幕底部y-控件高度-弹窗自身高度
        int verticalOffset = ToastUtils.getDisplayBottom() - BarUtils.getStatusBarHeight() -
                (view == null ? 0 : view.getMeasuredHeight()) - extraSpacing -
                ResourceExtensionKt.getDp(ToastUtils.sToastHeight);
        // Same offset formula as showToastByViewWithKeyboard, shown through the top-light path, so
        // equal inputs land at the same y and differ only in model.
        showToastTopLight(message, 0, verticalOffset);
    }

    /**
     * 带键盘弹出的toast
     *
     * @param spannable    Toast文案
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewLightWithKeyboard(final Spannable spannable, View view, int extraSpacing) {
        //弹窗起始y坐标=屏幕底部y-控件高度-弹窗自身高度
        int verticalOffset = ToastUtils.getDisplayBottom() - BarUtils.getStatusBarHeight() -
                (view == null ? 0 : view.getMeasuredHeight()) - extraSpacing -
                ResourceExtensionKt.getDp(ToastUtils.sToastHeight);
        showToastTopLight(spannable, 0, verticalOffset);
    }

    public static void showToastByViewDark(@StringRes final int resId, final View view,
            ToastDirection direction, final int offsetY) {
        // Dark counterpart of showToastByView; the string is resolved on the caller's thread.
        showToastByViewDark(XYUtilsCenter.getApp().getResources().getString(resId), view, direction, offsetY);
    }

    public static void showToastByViewDark(final String message, final View view, ToastDirection direction, final int offsetY) {
        if (StringUtils.isEmpty(message) || view == null || view.getContext() == null) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int gravity = Gravity.TOP;
        if (direction != ToastDirection.DIR_BOTTOM) {
            gravity = Gravity.BOTTOM;
        }
        // Same placement rules as the other ByView forms, with DARK_MODEL.
        showReal(message, 0, rect.bottom + offsetY, gravity, ToastModel.DARK_MODEL);
    }

    public static void showToastByViewDark(final Spannable spannable, final View view, ToastDirection direction, final int offsetY) {
        if (StringUtils.isEmpty(spannable) || view == null || view.getContext() == null) {
            return;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int gravity = Gravity.TOP;
        if (direction != ToastDirection.DIR_BOTTOM) {
            gravity = Gravity.BOTTOM;
        }
        showReal(spannable, 0, rect.bottom + offsetY, gravity, ToastModel.DARK_MODEL);
    }

    /**
     * 带键盘弹出的toast,proxy方法
     *
     * @param resId        Toast内容
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewDarkWithKeyboard(@StringRes final int resId, View view, int extraSpacing) {
        showToastByViewDarkWithKeyboard(XYUtilsCenter.getApp().getResources().getString(resId), view, extraSpacing);
    }

    /**
     * 带键盘弹出的toast
     *
     * @param message      Toast内容
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewDarkWithKeyboard(final String message, View view, int extraSpacing) {
        //弹窗起始y坐标=屏幕底部y-控件高度-弹窗自身高度
        int verticalOffset = ToastUtils.getDisplayBottom() - BarUtils.getStatusBarHeight() -
                (view == null ? 0 : view.getMeasuredHeight()) - extraSpacing -
                ResourceExtensionKt.getDp(ToastUtils.sToastHeight);
        // Same offset formula as the other WithKeyboard forms, shown with Gravity.TOP and
        // DARK_MODEL.
        showToastTopDark(message, 0, verticalOffset);
    }

    /**
     * 带键盘弹出的toast
     *
     * @param spannable    Toast文案
     * @param view         参照布局
     * @param extraSpacing 额外间距
     */
    public static void showToastByViewDarkWithKeyboard(final Spannable spannable, View view, int extraSpacing) {
        //弹窗起始y坐标=屏幕底部y-控件高度-弹窗自身高度
        int verticalOffset = ToastUtils.getDisplayBottom() - BarUtils.getStatusBarHeight() -
                (view == null ? 0 : view.getMeasuredHeight()) - extraSpacing -
                ResourceExtensionKt.getDp(ToastUtils.sToastHeight);
        showToastTopDark(spannable, 0, verticalOffset);
    }

    public static void showDebugToast(String text) {
        // When AppUtils.isAppDebug() is false, the method returns before recording or posting
        // anything.
        boolean appDebug = AppUtils.isAppDebug();
        if (!appDebug) {
            return;
        }
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Recorded on the caller's thread, so the trace shows the code that asked for the toast,
        // not the handler's frames.
        setStackTraceString();
        setToastText(text);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Sets the debug flag and the debug background before showing. This path never
                // calls setToastModel.
                ToastUtils.setIsDebug(true);
                ToastUtils.setBgResource(R.drawable.widgets_toast_debug);
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                // The cast requires the view that showCustomShort returns for this layout to be a
                // TextView; otherwise a ClassCastException is thrown on the main thread.
                TextView textView = (TextView) ToastUtils.showCustomShort(R.layout.widgets_toast_layout);
                // text is the captured parameter; unlike showReal, this path applies no font
                // replacement and no listener.
                textView.setText(text);
            }
        });
    }


    /**
     * Not gated on debug builds. It clears the debug flag, centers the toast and passes the plain
     * string to ToastUtils.showSystem instead of inflating the custom layout.
     */
    public static void showSystemToast(String text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        setStackTraceString();
        setToastText(text);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.setIsDebug(false);
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showSystem(text);
            }
        });
    }

    /**
     * Five-argument form: identical to the six-argument one with no click listener.
     */
    public static void showReal(final CharSequence text, final int deltaX, final int deltaY,
            final int gravity, final ToastModel toastModel) {
        showReal(text, deltaX, deltaY, gravity, toastModel, null);
    }

    public static void showReal(final CharSequence text, final int deltaX, final int deltaY,
            final int gravity, final ToastModel toastModel, View.OnClickListener listener) {
        // Null or empty text returns before the trace and text fields are touched, so getToastText
        // keeps the previous request.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // Both fields are set synchronously before posting, so a read right after this call sees
        // this request even though the toast appears later.
        setStackTraceString();
        setToastText(text.toString());
        // All view and ToastUtils work runs inside this runnable on the main thread. Runnables
        // there execute one at a time, so one toast's flag, model and gravity setup cannot
        // interleave with another's.
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // showDebugToast sets the debug flag to true, so each regular toast sets it back
                // to false before configuring model and gravity and then showing.
                ToastUtils.setIsDebug(false);
                ToastUtils.setToastModel(toastModel);
                ToastUtils.setGravity(gravity, deltaX, deltaY);
                TextView textView = (TextView) ToastUtils.showCustomShort(R.layout.widgets_toast_layout);
                textView.setText(text);
                // A listener is attached only when one is supplied. This CharSequence path sets no
                // movement method, so clickable spans in the text do not react to taps here.
                if (listener != null) {
                    textView.setOnClickListener(listener);
                }
                // Font replacement runs after setText, on the final TextView.
                TypefaceUtils.replaceTextViewFont(textView);
            }
        });
    }

    /**
     * Five-argument Spannable form: identical to the six-argument one with no listener.
     */
    public static void showReal(final Spannable spannable, final int deltaX, final int deltaY,
            final int gravity, final ToastModel toastModel) {
        showReal(spannable, deltaX, deltaY, gravity, toastModel, null);
    }

    public static void showReal(final Spannable spannableString, final int deltaX, final int deltaY,
            final int gravity, final ToastModel toastModel, View.OnClickListener listener) {
        if (StringUtils.isEmpty(spannableString)) {
            return;
        }
        setStackTraceString();
        // toString keeps only the characters, so toastText loses any spans.
        setToastText(spannableString.toString());
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.setIsDebug(false);
                ToastUtils.setToastModel(toastModel);
                ToastUtils.setGravity(gravity, deltaX, deltaY);
                TextView textView = (TextView) ToastUtils.showCustomShort(R.layout.widgets_toast_layout);
                textView.setText(spannableString);
                if (listener != null) {
                    textView.setOnClickListener(listener);
                    // LinkMovementMethod is installed only together with a listener, so
                    // ClickableSpans in the text respond to touch only when a listener is passed.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                TypefaceUtils.replaceTextViewFont(textView);
            }
        });
    }

    /**
     * Convenience forms that fix CENTER, TOP or BOTTOM gravity with NORMAL_MODEL.
     */
    public static void showRealSpannable(final Spannable spannableString, final int deltaX, final int deltaY) {
        showRealSpannable(spannableString, deltaX, deltaY, Gravity.CENTER, ToastModel.NORMAL_MODEL);
    }

    public static void showRealSpannableTop(final Spannable spannableString, final int deltaX, final int deltaY) {
        showRealSpannable(spannableString, deltaX, deltaY, Gravity.TOP, ToastModel.NORMAL_MODEL);
    }

    public static void showRealSpannableBottom(final Spannable spannableString, final int deltaX, final int deltaY) {
        showRealSpannable(spannableString, deltaX, deltaY, Gravity.BOTTOM, ToastModel.NORMAL_MODEL);
    }

    /**
     * Unlike showReal, this path always installs LinkMovementMethod and takes no click listener,
     * so clickable spans work without one.
     */
    public static void showRealSpannable(final Spannable spannableString, final int deltaX, final int deltaY,
            final int gravity, final ToastModel toastModel) {
        if (StringUtils.isEmpty(spannableString)) {
            return;
        }
        setStackTraceString();
        setToastText(spannableString.toString());
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.setIsDebug(false);
                ToastUtils.setToastModel(toastModel);
                ToastUtils.setGravity(gravity, deltaX, deltaY);
                TextView textView = (TextView) ToastUtils.showCustomShort(R.layout.widgets_toast_layout);
                textView.setText(spannableString);
                // Installed unconditionally, after setText and before the font replacement.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                TypefaceUtils.replaceTextViewFont(textView);
            }
        });
    }

    /**
     * The field is written once so it holds only one call's frames; each frame is appended with a
     * trailing ";". Index 0 is this method and is skipped. Example: showToast(String) records
     * showReal, showToast, then three caller frames. The resId keyboard variant records showReal
     * (twice), showToastTop and both keyboard overloads, so its outside caller is cut off.
     */
    private static void setStackTraceString() {
        StringBuilder builder = new StringBuilder();
        // new Throwable captures the stack of the current thread. Each caller invokes this before
        // posting, so the frames belong to the requesting code.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Both bounds matter: a shallow stack stops at its own length, a deep one at
        // MAX_STACK_TRACE_SIZE.
        for (int i = 1; i < stackTrace.length && i < MAX_STACK_TRACE_SIZE; i++) {
            StackTraceElement e = stackTrace[i];
            builder.append(e.toString()).append(";");
        }
        // Replaces the previous trace rather than adding to it, so two quick requests leave only
        // the second one's frames.
        XHSToast.stackTrace = builder.toString();
    }

    /**
     * Returns null before the first recorded request; otherwise it returns the joined frames of
     * the latest request.
     */
    public static String getStackTraceString() {
        return stackTrace;
    }

    /**
     * Private and called only from the posting paths, each time after their empty-text check has
     * passed.
     */
    private static void setToastText(String text) {
        XHSToast.toastText = text;
    }

    /**
     * Reflects the latest request, not what is on screen. A toast still pending, cancelled or
     * cleared from HANDLER leaves this value set.
     */
    public static String getToastText() {
        return XHSToast.toastText;
    }

    /**
     * Delegates to ToastUtils.cancel; runnables still queued in HANDLER are not removed, so a
     * pending toast can appear after this call. Call clearAllToastMessages as well to stop those.
     */
    public static void cancel() {
        ToastUtils.cancel();
    }

    /**
     * clear all the Messages in HANDLER
     */
    public static void clearAllToastMessages() {
        // A null token removes every pending runnable and message on HANDLER, so queued toasts
        // never show. A toast already displayed is not touched, and toastText and stackTrace keep
        // the last request.
        HANDLER.removeCallbacksAndMessages(null);
    }

}
