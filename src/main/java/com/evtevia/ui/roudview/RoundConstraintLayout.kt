/*
 * Passes the layout's lifecycle to a RoundViewDelegate: it is set up from the XML attributes at
 * construction, gets each new size, wraps the drawing of the children, and is told when the view
 * attaches and detaches.
 */
package com.evtevia.ui.roudview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout with the round, stateful background of [RoundViewDelegate]; with rv_clipPath its
 * children are clipped to the rounded shape.
 */
open class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block because Kotlin runs initialisers in order, and init already
     * uses the delegate.
     */
    val delegate = RoundViewDelegate(this)

    init {
        delegate.init(context, attrs)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.onSizeChanged(w, h)
    }

    /**
     * super.dispatchDraw is passed as a lambda, leaving the delegate to decide when and under what
     * canvas state the children are drawn.
     */
    override fun dispatchDraw(canvas: Canvas) = delegate.dispatchDraw(canvas) { super.dispatchDraw(canvas) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        delegate.onAttachedToWindow()
    }

    /**
     * The delegate hears of the detach before the parent class handles it, the reverse of the
     * attach order.
     */
    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
        super.onDetachedFromWindow()
    }
}
