/*
 * Plain LinearLayout root of the phrase panel. XML inflation calls the (Context, AttributeSet)
 * constructor, and the third constructor defaults attrs to null and defStyle to 0.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Top level view for [PhraseBottomLeftBuilder].
 */
class PhraseBottomLeftView : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )
}
