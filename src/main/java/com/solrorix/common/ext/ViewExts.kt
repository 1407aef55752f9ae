/*
 * Extension helpers for Android views: showing and hiding them, instantly or with an alpha fade;
 * editing margins, padding and size through layoutParams; clipping views to rounded outlines;
 * enlarging touch areas through the parent's TouchDelegate; throttling clicks; reading positions;
 * and walking a Context's wrapper chain to reach an Activity or LifecycleOwner. Many helpers take
 * a nullable receiver and do nothing for null. Layout edits change the existing layoutParams and
 * assign them back, so the view requests a new layout. Outline helpers install a
 * ViewOutlineProvider that is computed from the view's current size and turn on clipToOutline.
 * Touch-area and pre-draw helpers wait until the parent runs the posted task or the next draw
 * pass.
 */
package com.solrorix.common.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.evtevia.mytheme.utils.SkinResourcesUtils

import kotlin.math.min

/** 默认的防快速点击的间隔时间 */
const val DEF_DURATION = 250L

/**
 * 隐藏View
 */
fun View?.hide() {
    this?.visibility = View.GONE
}


/**
 * 显示View
 */
fun View?.show() {
    this?.visibility = View.VISIBLE
}


/**
 * When fitDark is true, the drawable is looked up through SkinResourcesUtils. Otherwise it uses
 * the view's own resources with the deprecated getter that takes no theme.
 */
fun View.drawable(@DrawableRes resid: Int, fitDark: Boolean = false): Drawable {
    return if (fitDark) {
        SkinResourcesUtils.getDrawable(resid)
    } else {
        this.resources.getDrawable(resid)
    }
}

/**
 * The action runs only when the view is shown. A null receiver skips it, because the function
 * returns early when this is null.
 */
fun <T : View> T?.showIf(shouldShow: Boolean, action: (T.() -> Unit)? = null) {
    this?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    if (shouldShow) {
        action?.invoke(this!!)
    }
}

/**
 * view是否显示
 */
fun View?.isVisible(): Boolean {
    // A null receiver returns false, because null never equals VISIBLE. The same holds for isGone
    // and isInvisible.
    return this?.visibility == View.VISIBLE
}

/**
 * view是否不显示
 */
fun View?.isGone(): Boolean {
    return this?.visibility == View.GONE
}


/**
 * view是否占位不显示
 */
fun View?.isInvisible(): Boolean {
    return this?.visibility == View.INVISIBLE
}

/**
 * The text is set even when it ends up hidden. An empty text leaves the view GONE, and any other
 * text makes it VISIBLE.
 */
fun TextView?.setTextOrHide(text: CharSequence) {
    this?.text = text
    showIf(text.isNotEmpty())
}
/**
 * 占位不显示
 */
fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * This goes through the nullable showIf, so a hidden view is GONE rather than INVISIBLE.
 */
fun View?.hideIf(shouldHide: Boolean) {
    showIf(!shouldHide)
}

fun View?.setMarginStart(marginStart: Int) {
    // If the view is null or has no layoutParams, the function returns. Params that are not margin
    // params are assigned back unchanged, which still requests a layout.
    val lp = this?.layoutParams ?: return
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.marginStart = marginStart
    }
    this.layoutParams = lp
}

fun View?.setMarginEnd(marginEnd: Int) {
    val lp = this?.layoutParams ?: return
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.marginEnd = marginEnd
    }
    this.layoutParams = lp
}

fun View?.setPaddingLeft(left: Int) {
    // Only the left side changes, and the other three paddings are read back from the view.
    this?.setPadding(left, paddingTop, paddingRight, paddingBottom)
}

fun View.color(@ColorRes resid: Int, fitDark: Boolean = false): Int {
    return if (fitDark) {
        SkinResourcesUtils.getColor(resid)
    } else {
        this.resources.getColor(resid)
    }
}

fun View?.setPaddingRight(right: Int) {
    this?.setPadding(paddingLeft, paddingTop, right, paddingBottom)
}

fun View?.setPaddingBottom(bottom: Int) {
    this?.setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}

/**
 * Each click is handed to a DebouncingClickListener built with duration, and block receives the
 * clicks it passes through.
 */
fun View.setDebouncingClickListener(duration: Long = DEF_DURATION, block: (v: View) -> Unit) {
    setOnClickListener(object : DebouncingClickListener(duration) {
        override fun onDebouncedClick(v: View) {
            block(v)
        }
    })
}

/**
 * The action runs once, on the next pre-draw pass, and then the listener removes itself.
 */
fun View.doOnPreDraw(action: (view: View) -> Unit) {
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                action(this@doOnPreDraw)
                // The observer captured at registration can become dead after the view attaches to
                // a window. In that case the listener is removed from the view's current observer,
                // so it does not fire again.
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    // 直接调用这个方法
                    viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Returning true lets the frame draw as normal after the action.
                return true
            }
        }
    )
}

/**
 * View.doOnPreDraw 有返回值
 */
fun View.doOnPreDrawWithResult(action: (view: View) -> Boolean) {
    // Same one-shot behaviour as doOnPreDraw, but the action's Boolean becomes the pre-draw
    // result. Returning false cancels the current drawing pass.
    val vto = viewTreeObserver
    vto.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val result = action(this@doOnPreDrawWithResult)
                if (vto.isAlive) {
                    vto.removeOnPreDrawListener(this)
                } else {
                    // 直接调用这个方法
                    viewTreeObserver.removeOnPreDrawListener(this)
                }
                // Passing on the action's result lets the caller skip a frame, for example to wait
                // for a second layout.
                return result
            }
        }
    )
}

/**
 * size is in dp and is converted with the system display metrics, then applied to every side. For
 * example, size 10 at density 3 grows each edge by 30 px.
 */
fun View.expandTouchArea(size: Float) {
    val parentView = parent as? View
    // The work is posted to the parent so the hit rect is read after layout. If the view has no
    // View parent, nothing happens.
    parentView?.post {
        val touchBox = Rect()
        getHitRect(touchBox) // 原始点击区域
        // 扩大点击区域大小，单位：dp
        touchBox.top -=
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().displayMetrics).toInt()
        touchBox.bottom +=
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().displayMetrics).toInt()
        touchBox.left -=
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().displayMetrics).toInt()
        touchBox.right +=
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, Resources.getSystem().displayMetrics).toInt()
        // A parent holds a single TouchDelegate, so a later call for a sibling replaces this one.
        parentView.touchDelegate = TouchDelegate(touchBox, this)
    }
}

/**
 * Setting any of these ext padding properties changes only that side. The other paddings stay as
 * they are.
 */
var View.extPaddingLeft: Int
    get() = paddingLeft
    set(value) {
        setPaddingLeft(value)
    }

var View.extPaddingRight: Int
    get() = paddingRight
    set(value) {
        setPaddingRight(value)
    }

var View.extPaddingTop: Int
    get() = paddingTop
    set(value) {
        setPaddingTop(value)
    }

var View.extPaddingBottom: Int
    get() = paddingBottom
    set(value) {
        setPaddingBottom(value)
    }

fun View.setPaddingVertical(top: Int, bottom: Int) =
    setPadding(paddingLeft, top, paddingRight, bottom)

fun View.setPaddingHorizontal(left: Int, right: Int) =
    setPadding(left, paddingTop, right, paddingBottom)

/**
 * 设置上padding
 */
fun View.setPaddingTop(top: Int) = setPadding(paddingLeft, top, paddingRight, paddingBottom)


fun View?.findLifecycleOwner() = this?.context?.findLifecycleOwner()

/**
 * Returns the first context in the wrapper chain that implements LifecycleOwner, or null if there
 * is none.
 */
fun Context?.findLifecycleOwner(): LifecycleOwner? {
    return findInstance(this, LifecycleOwner::class.java)
}


fun Context?.isActivity(): Boolean {
    // The inner return exits the whole function with true whenever asActivity finds an Activity.
    // Otherwise the elvis operator yields false.
    return this?.asActivity()?.let {
        return true
    } ?: false
}

fun Context?.asActivity(): Activity? {
    if (this == null) {
        return null
    }
    // The function recurses through baseContext of wrappers until it reaches an Activity. A
    // context that is not a wrapper ends the search with null.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext?.asActivity()
        else -> null
    }
}


@Suppress("UNCHECKED_CAST")
fun <T> findInstance(context: Context?, clazz: Class<T>): T? {
    // Each step tests the current context and then moves to its baseContext. The loop stops at a
    // null base or at a context that is not a wrapper.
    var currentContext = context
    while (currentContext != null) {
        if (clazz.isInstance(currentContext)) {
            return currentContext as T
        }
        currentContext = if (currentContext is ContextWrapper) {
            currentContext.baseContext
        } else {
            null
        }
    }
    return null
}

/**
 * The rectangle uses screen coordinates and the view's current width and height. For a view at
 * (10, 50) that is 100×40, the result is Rect(10, 50, 110, 90).
 */
fun View?.getLocationRectOnScreen(): Rect? {
    if (this == null) {
        return null
    }
    val position = IntArray(2)
    this.getLocationOnScreen(position)
    return Rect(
        position[0],
        position[1],
        position[0] + this.width,
        position[1] + this.height
    )
}


/**
 * The position comes from getLocationInWindow, so it is relative to the window. A null view
 * returns 0.
 */
fun View?.getBottomLocationYInScreen(): Int {
    return if (this == null) {
        0
    } else {
        val position = IntArray(2)
        this.getLocationInWindow(position)
        return position[1] + this.height
    }
}

/**
 * The X value is in window coordinates. A null view returns 0.
 */
fun View?.getLeftLocationXInScreen(): Int {
    return if (this == null) {
        0
    } else {
        val position = IntArray(2)
        this.getLocationInWindow(position)
        return position[0]
    }
}

/**
 * The result is the window X plus half the width, using integer division. For a view at x=20 with
 * width 101, it returns 70.
 */
fun View?.getMidLocationXInScreen(): Int {
    return if (this == null) {
        0
    } else {
        val position = IntArray(2)
        this.getLocationInWindow(position)
        return position[0] + this.width / 2
    }
}

/**
 * If the params are not MarginLayoutParams, nothing is changed or assigned back.
 */
fun View?.setMarginTop(marginTop: Int) {
    if (this == null) return
    val lp = this.layoutParams ?: return
    if (lp is ViewGroup.MarginLayoutParams) {
        // Margins change in place, then layoutParams is reassigned so a layout is requested.
        lp.setMargins(lp.leftMargin, marginTop, lp.rightMargin, lp.bottomMargin)
        this.layoutParams = lp
    }
}

fun View?.setMarginBottom(marginBottom: Int) {
    if (this == null) return
    val lp = this.layoutParams ?: return
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, marginBottom)
        this.layoutParams = lp
    }
}

fun View?.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    if (this == null) return
    val lp = this.layoutParams ?: return
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.setMargins(left, top, right, bottom)
        this.layoutParams = lp
    }
}

/**
 * Any layoutParams type is accepted. A view that has no params yet is left as it is.
 */
fun View?.setHeight(height: Int) {
    if (this == null) return
    val lp = this.layoutParams ?: return
    lp.height = height
    this.layoutParams = lp
    this.requestLayout()
}

fun View?.setWidth(width: Int) {
    if (this == null) return
    val lp = this.layoutParams ?: return
    lp.width = width
    this.layoutParams = lp
    this.requestLayout()
}

fun View?.setWidthAndHeight(width: Int, height: Int) {
    if (this == null) return
    val lp = this.layoutParams ?: return
    lp.height = height
    lp.width = width
    this.layoutParams = lp
    this.requestLayout()
}

fun View?.setScale(scale: Float) {
    this?.scaleX = scale
    this?.scaleY = scale
}

/**
 * The outline is rebuilt from the view's size each time it is requested, so the corners follow
 * resizes.
 */
fun View?.setRoundCorner(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
        }
    }
    this?.clipToOutline = true
}

/**
 * addRoundRect takes an x and y radius for each corner in clockwise order from the top-left. Each
 * corner gets a circular radius here.
 */
fun View?.setRoundCorner(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val path = Path()
            path.addRoundRect(
                RectF(
                    0f, 0f, view?.width?.toFloat() ?: 0f, view?.height?.toFloat()
                        ?: 0f
                ),
                floatArrayOf(
                    topLeft, topLeft,
                    topRight, topRight,
                    bottomRight, bottomRight,
                    bottomLeft, bottomLeft
                ),
                Path.Direction.CW
            )
            // setPath accepts any path from Android R onward. Earlier versions need setConvexPath,
            // and a rounded rectangle is convex.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outline?.setPath(path)
            } else {
                @Suppress("DEPRECATION")
                outline?.setConvexPath(path)
            }
        }
    }
    this?.clipToOutline = true
}

/**
 * A radius above half the shorter side is clamped. For an 80×40 view, radius 30 becomes 20, which
 * gives round pill ends.
 */
fun View?.setRoundCornerV2(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val smallerHalfLength =
                min(view?.width ?: 0, view?.height ?: 0) / 2
            // smallerHalfLength uses integer division, so a side of 41 px clamps at 20.
            val realRadius = if (radius > smallerHalfLength) smallerHalfLength.toFloat() else radius
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, realRadius)
        }
    }
    this?.clipToOutline = true
}

/**
 * The outline extends radius pixels below the view. The bottom corners fall outside the clip, so
 * only the top corners look rounded. For height 100 and radius 16, the rect is 0..116.
 */
fun View?.setTopRoundCorner(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                view?.width ?: 0,
                (view?.height ?: 0) + radius.toInt(),
                radius
            )
        }
    }
    this?.clipToOutline = true
}

fun View?.setTopRoundCornerV2(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val smallerHalfLength =
                min(view?.width ?: 0, view?.height ?: 0) / 2
            val realRadius = if (radius > smallerHalfLength) smallerHalfLength.toFloat() else radius
            outline?.setRoundRect(
                0,
                0,
                view?.width ?: 0,
                (view?.height ?: 0) + realRadius.toInt(),
                realRadius
            )
        }
    }
    this?.clipToOutline = true
}

/**
 * The outline starts radius pixels above the view, so only the bottom corners stay visible and
 * rounded.
 */
fun View?.setBottomRoundCorner(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                -radius.toInt(),
                view?.width ?: 0,
                view?.height ?: 0,
                radius
            )
        }

    }
    this?.clipToOutline = true
}

fun View?.setBottomRoundCornerV2(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val smallerHalfLength =
                min(view?.width ?: 0, view?.height ?: 0) / 2
            val realRadius = if (radius > smallerHalfLength) smallerHalfLength.toFloat() else radius
            outline?.setRoundRect(
                0,
                -realRadius.toInt(),
                view?.width ?: 0,
                view?.height ?: 0,
                realRadius
            )
        }

    }
    this?.clipToOutline = true
}

/**
 * The outline is pushed left and down by the clamped radius, so the top-right corner is the only
 * rounded one inside the view.
 */
fun View?.setTopRightRoundCornerV2(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val smallerHalfLength =
                min(view?.width ?: 0, view?.height ?: 0) / 2
            val realRadius = if (radius > smallerHalfLength) smallerHalfLength.toFloat() else radius
            outline?.setRoundRect(
                0 - realRadius.toInt(),
                0,
                view?.width ?: 0,
                (view?.height ?: 0) + realRadius.toInt(),
                realRadius
            )
        }

    }
    this?.clipToOutline = true
}

/**
 * The outline is pushed left and up by the clamped radius, leaving only the bottom-right corner
 * rounded.
 */
fun View?.setBottomRightRoundCornerV2(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val smallerHalfLength =
                min(view?.width ?: 0, view?.height ?: 0) / 2
            val realRadius = if (radius > smallerHalfLength) smallerHalfLength.toFloat() else radius
            outline?.setRoundRect(
                0 - realRadius.toInt(),
                0 - realRadius.toInt(),
                view?.width ?: 0,
                view?.height ?: 0,
                realRadius
            )
        }

    }
    this?.clipToOutline = true
}

/**
 * The outline is pushed left by the clamped radius, so both right-hand corners are rounded.
 */
fun View?.setRightRoundCornerV2(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val smallerHalfLength =
                min(view?.width ?: 0, view?.height ?: 0) / 2
            val realRadius = if (radius > smallerHalfLength) smallerHalfLength.toFloat() else radius
            outline?.setRoundRect(
                0 - realRadius.toInt(),
                0,
                view?.width ?: 0,
                view?.height ?: 0,
                realRadius
            )
        }

    }
    this?.clipToOutline = true
}

/**
 * The outline extends to the right by radius, leaving the left corners rounded. This version does
 * not clamp the radius.
 */
fun View?.setLeftRoundCorner(radius: Float) {
    this?.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline?.setRoundRect(
                0,
                0,
                (view?.width ?: 0) + radius.toInt(),
                view?.height ?: 0,
                radius
            )
        }

    }
    this?.clipToOutline = true
}

/**
 * 防快速点击
 */
fun View.setOnSingleClickListener(interval: Long = 1000L, listener: (view: View) -> Unit) {
    // lastTime belongs to this listener instance. A dropped click does not reset it, so the
    // throttle window runs from the last accepted click.
    var lastTime = 0L
    setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        // With interval 1000, clicks at t and t+600 fire only the first. A click at t+1000 is
        // accepted, because the check is strictly less than.
        if (currentTime - lastTime < interval) {
            return@setOnClickListener
        }
        lastTime = currentTime
        listener(it)
    }
}

/**
 * Durations are in milliseconds. Change animations can only be switched on when the animator is a
 * SimpleItemAnimator.
 */
fun RecyclerView.openDefaultAnimator() {
    itemAnimator?.addDuration = 120L
    itemAnimator?.changeDuration = 250L
    itemAnimator?.moveDuration = 250L
    itemAnimator?.removeDuration = 120L
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true
}

/**
 * Zero durations make item updates apply at once. Turning off supportsChangeAnimations stops the
 * crossfade when an item changes.
 */
fun RecyclerView.closeDefaultAnimator() {
    itemAnimator?.addDuration = 0L
    itemAnimator?.changeDuration = 0L
    itemAnimator?.moveDuration = 0L
    itemAnimator?.removeDuration = 0L
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * This only writes into the ConstraintSet. Views change once the set is applied to a layout.
 */
fun ConstraintSet.setGroupAlpha(group: Group, alpha: Float) {
    for (id in group.referencedIds) {
        setAlpha(id, alpha)
    }
}

/**
 * The four amounts are in pixels and grow each side independently. Nothing happens without a View
 * parent.
 */
fun View?.expandViewTouchDelegate(
    top: Int,
    bottom: Int,
    left: Int,
    right: Int
) {
    this ?: return
    val parentView = this.parent as? View ?: return
    parentView.post {
        val touchDelegateRect = Rect()
        // The view is enabled before the delegate is installed.
        isEnabled = true
        getHitRect(touchDelegateRect)
        touchDelegateRect.top -= top
        touchDelegateRect.bottom += bottom
        touchDelegateRect.left -= left
        touchDelegateRect.right += right
        val touchDelegate = TouchDelegate(touchDelegateRect, this)
        if (View::class.java.isInstance(parentView)) {
            parentView.touchDelegate = touchDelegate
        }
    }
}

/**
 * This overload fades the view when animate is true. Otherwise it toggles instantly between
 * VISIBLE and GONE.
 */
fun View.showIf(
    condition: Boolean,
    animate: Boolean = false,
    duration: Long = 300L
) {
    if (condition) show(animate, duration) else hide(animate, duration)
}

fun View.show(
    animate: Boolean = false,
    duration: Long = 300L
) {
    if (animate) {
        // Alpha is reset to 0 first, so the fade always starts from transparent, even if the view
        // was already visible.
        alpha = 0f
        visibility = View.VISIBLE
        animate()
            .setDuration(duration)
            .setInterpolator(FastOutSlowInInterpolator())
            .withLayer()
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The animation's listeners are cleared when it finishes, so this one does not
                    // fire on later runs.
                    animation.removeAllListeners()
                }
            })
    } else {
        visibility = View.VISIBLE
    }
}

fun View.hideIf(
    condition: Boolean,
    animate: Boolean = false,
    duration: Long = 300L
) {
    if (condition) {
        hide(animate, duration)
    } else {
        show(animate, duration)
    }
}

fun View.onlyHideIf(condition: Boolean) {
    if (condition) {
        hide()
    }
}

/**
 * onAnimationEndListener runs only on the animated path, after the view is GONE. Without animation
 * it is never called.
 */
fun View.hide(
    animate: Boolean = false,
    duration: Long = 300L,
    onAnimationEndListener: (() -> Unit)? = null
) {
    if (animate) {
        animate()
            .setDuration(duration)
            .setInterpolator(LinearOutSlowInInterpolator())
            .withLayer()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animation.removeAllListeners()
                    // The view becomes GONE only after the fade, so it stays laid out while
                    // fading.
                    visibility = View.GONE
                    alpha = 1f  // Reset the alpha to default value
                    onAnimationEndListener?.let { it1 -> it1() }
                }
            })
    } else {
        // Hiding without animation leaves alpha untouched.
        visibility = View.GONE
    }
}

/**
 * When the condition is false, the view is made VISIBLE instead.
 */
fun View.invisibleIf(condition: Boolean) {
    if (condition) {
        invisible()
    } else {
        show()
    }
}

fun TextView.clearCompoundDrawables() {
    setCompoundDrawables(null, null, null, null)
    compoundDrawablePadding = 0
}

/**
 * The receiver is returned, so calls can be chained as cond.then { ... }.otherwise { ... }.
 */
inline fun Boolean.then(action: () -> Unit): Boolean {
    if (this) action()
    return this
}

inline fun Boolean.otherwise(action: () -> Unit): Boolean {
    if (!this) action()
    return this
}

/**
 * This replaces any existing accessibility delegate. The given class name is reported to
 * accessibility services, and by default that is Button, so the view is announced as a button.
 */
fun View.setAccessClassNameDelegate(delegateClassName: String = Button::class.java.name) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = delegateClassName
        }
    }
}
