package com.evtevia.mytheme.view.texttoken.view

import android.content.res.Resources
import android.util.TypedValue

/**
 * 把sp转成 px
 */
val Float.spF: Float
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    ))

/**
 * 把dp 转成 px
 */
val Float.dpF: Float
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    ))

/**
 * 把sp转成 px
 */
val Int.sp: Int
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )).toInt()

/**
 * 把sp转成 px
 */
val Float.sp: Int
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Resources.getSystem().displayMetrics
    )).toInt()

/**
 * 把dp 转成 px
 */
val Int.dpF: Float
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ))

/**
 * 把dp 转成 px
 */
val Int.dp: Int
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )).toInt()


/**
 * 把dp 转成 px
 */
val Float.dp: Int
    get() = (TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )).toInt()
