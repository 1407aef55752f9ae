package com.evtevia.widgets.recyclerviewwidget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NoLastDeviderDecoration(
    context: Context,
    colorId: Int,
    dividerHeight: Int,
    margin: Rect = Rect(0, 0, 0, 0)
) : RecyclerView.ItemDecoration() {

    companion object {
        val UNDEFINE_POS = -1
    }

    lateinit var mDividerPaint: Paint
    internal var mDividerHeight: Int = 0
    internal var mStartPos: Int = UNDEFINE_POS
    internal var mMargin: Rect

    init {
        init(context, colorId, dividerHeight)
        mMargin = margin
        // Default for the primary constructor. The startPos constructor's body runs after this
        // block and overwrites it.
        mStartPos = 0
    }

    constructor(
        context: Context,
        colorId: Int,
        dividerHeight: Int
    ) : this(
        context,
        colorId,
        dividerHeight,
        Rect(0, 0, 0, 0)
    )

    constructor(
        context: Context,
        startPos: Int = 0,
        colorId: Int,
        dividerHeight: Int,
        margin: Rect = Rect(0, 0, 0, 0)
    ) : this(
        context,
        colorId,
        dividerHeight,
        margin
    ) {
        this.mStartPos = startPos
    }


    private fun init(context: Context, colorId: Int, dividerHeight: Int) {
        mDividerPaint = Paint()
        mDividerPaint.color = context.resources.getColor(colorId)
        this.mDividerHeight = dividerHeight
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Space is reserved below every item, the last one included; only onDraw leaves out the
        // last divider.
        outRect.bottom = mDividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount: Int = parent.childCount
        val startX: Int
        val endX: Int
        // Zero or negative margins are ignored, here and for the right edge.
        if (mMargin.left > 0) {
            startX = parent.paddingLeft + mMargin.left
        } else {
            startX = parent.paddingLeft
        }

        if (mMargin.right > 0) {
            endX = parent.width - parent.paddingRight - mMargin.right
        } else {
            endX = parent.width - parent.paddingRight
        }

        var startPos = mStartPos
        // Out-of-range values fall back to 0. Example: 5 children and mStartPos 4 give 4 >= 4, so
        // dividers are drawn from child 0.
        if (startPos == UNDEFINE_POS || startPos >= childCount - 1 || startPos < 0) {
            startPos = 0
        }

        // Indices count attached children, not adapter positions; the skipped one is the last
        // child on screen.
        for (i in startPos until childCount - 1) {
            val view: View = parent.getChildAt(i)
            val top = view.bottom.toFloat()
            val bottom = (view.bottom + mDividerHeight).toFloat()

            // draw divider
            c.drawRect(
                startX.toFloat(),
                top,
                endX.toFloat(),
                bottom,
                mDividerPaint
            )
        }
    }

}
