package com.obrato.photon.service.view.keboard.middle.phrase

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The phrase mode's middle area. The builder creates it in code.
 */
class PhraseMiddleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

}
