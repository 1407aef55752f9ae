/*
 * Serves as the screen's root layout, a ConstraintLayout with no behaviour of its own, whose
 * @JvmOverloads constructors let layout inflation create it.
 */
package com.obrato.photon.complaint

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ComplaintPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
}
