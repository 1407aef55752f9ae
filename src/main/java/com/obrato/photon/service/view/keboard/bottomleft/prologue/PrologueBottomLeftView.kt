/*
 * A bare ConstraintLayout that acts as the prologue panel's root. The presenter finds its children
 * by id.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class PrologueBottomLeftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
}
