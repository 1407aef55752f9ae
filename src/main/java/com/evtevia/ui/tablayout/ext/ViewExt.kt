package com.evtevia.ui.tablayout.ext

import android.content.res.Resources
import android.util.TypedValue

/**
 * dp to px with the system display metrics, e.g. 12 gives 36 at density 3.0.
 */
fun Int.toPx(): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
).toInt()
