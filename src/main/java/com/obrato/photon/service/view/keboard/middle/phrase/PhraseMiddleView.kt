package com.obrato.photon.service.view.keboard.middle.phrase

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the middle layout. The builder casts the inflated root to this class.
 */
class PhraseMiddleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

}
