/*
 * Plain LinearLayout root of the prologue panel; @JvmOverloads supplies the constructors that
 * layout inflation needs.
 */
package com.obrato.photon.service.view.keboard.middle.prologue

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PrologueMiddleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
)
    : LinearLayout(context, attrs, defStyle) {}
