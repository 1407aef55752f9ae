/*
 * Draws a rounded rectangle with a blurred drop shadow as an Android Drawable. The Builder
 * collects the colors, corner radius, blur and offsets, and init turns them into a transparent
 * shadow paint and an anti-aliased fill paint. setBounds computes one inset rectangle for both
 * layers, and draw paints the shadow layer first and the shape over it. Nothing is drawn until
 * bounds are set, because both rects start null.
 */
package com.evtevia.widgets.tips

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class NotificationDrawable private constructor(
    private val mShapeColor: Int,
    private val mShapeRadius: Int,
    private val mShadowColor: Int,
    val mShadowRadius: Int,
    val mOffsetX: Int,
    val mOffsetY: Int
) : Drawable() {

    private val mShadowPaint: Paint
    private val mShapePaint: Paint
    var mRect: Rect? = null
    var shapeRect: Rect? = null
    /**
     * The shadow pass comes first so the filled shape covers it. Its paint is transparent, so only
     * the offset, blurred shadow layer stays visible around the shape.
     */
    override fun draw(canvas: Canvas) {
        // The fill color is set on every draw, so the shape's alpha always comes from mShapeColor.
        mShapePaint.color = mShapeColor
        mRect?.let {
            val rectF = RectF(it)
            canvas.drawRoundRect(rectF, mShapeRadius.toFloat(), mShapeRadius.toFloat(), mShadowPaint)
        }
        shapeRect?.let {
            val rectF = RectF(it)
            canvas.drawRoundRect(rectF, mShapeRadius.toFloat(), mShapeRadius.toFloat(), mShapePaint)
        }
    }

    /**
     * Alpha and color filter change only the shadow paint; the shape paint is left as is.
     */
    override fun setAlpha(alpha: Int) {
        mShadowPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mShadowPaint.colorFilter = colorFilter
    }

    @Suppress("DEPRECATION")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Each side shrinks by offset plus blur. For example, offsets 4 and 2 with blur 6 on
        // bounds (0,0,100,50) give insets 10 and 8 and rect (10,8,90,42).
        val insetX: Int = mOffsetX + mShadowRadius
        val insetY: Int = mOffsetY + mShadowRadius
        mRect = Rect(left + insetX, top + insetY, right - insetX, bottom - insetY)
        // The shape uses the same inset rect, so the blurred, shifted shadow shows around it.
        shapeRect = Rect(left + insetX, top + insetY, right - insetX, bottom - insetY)
    }

    class Builder {
        private var mShapeColor = 0
        private var mShapeRadius = 0
        private var mShadowColor = 0
        private var mShadowBlur = 0
        private var mShadowOffsetX = 0
        private var mShadowOffsetY = 0

        fun setShapeColor(color: Int): Builder {
            mShapeColor = color
            return this
        }

        fun setShapeRadius(radius: Int): Builder {
            mShapeRadius = radius
            return this
        }

        fun setShadowColor(shadowColor: Int): Builder {
            mShadowColor = shadowColor
            return this
        }

        fun setShadowBlur(blur: Int): Builder {
            mShadowBlur = blur
            return this
        }

        fun setShadowOffsetX(offsetX: Int): Builder {
            mShadowOffsetX = offsetX
            return this
        }

        fun setShadowOffsetY(offsetY: Int): Builder {
            mShadowOffsetY = offsetY
            return this
        }

        /**
         * The blur value becomes the shadow radius. Any setter left uncalled leaves its value at
         * zero.
         */
        fun build(): NotificationDrawable {
            return NotificationDrawable(
                mShapeColor, mShapeRadius, mShadowColor, mShadowBlur, mShadowOffsetX, mShadowOffsetY
            )
        }

    }

    init {
        // Transparent paint that only renders its shadow layer.
        mShadowPaint = Paint()
        mShadowPaint.setColor(Color.TRANSPARENT)
        mShadowPaint.setAntiAlias(true)
        // The shadow is shifted by the offsets and blurred by the radius.
        mShadowPaint.setShadowLayer(
            mShadowRadius.toFloat(),
            mOffsetX.toFloat(),
            mOffsetY.toFloat(),
            mShadowColor
        )
        mShadowPaint.setXfermode(
            PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        )

        mShapePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
