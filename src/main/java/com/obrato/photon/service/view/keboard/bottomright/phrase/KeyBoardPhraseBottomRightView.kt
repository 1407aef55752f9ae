/*
 * An empty LinearLayout subclass that serves as the type the builder casts the inflated layout
 * root to.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyBoardPhraseBottomRightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

}
