/*
 * Plain LinearLayout root of the reply panel, with the constructors needed for XML inflation.
 */
package com.obrato.photon.service.view.keboard.middle.reply

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ReplyMiddleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
)
    : LinearLayout(context, attrs, defStyle) {}
