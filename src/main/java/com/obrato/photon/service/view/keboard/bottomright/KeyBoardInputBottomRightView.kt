/*
 * Plain LinearLayout that serves as the root type of the bottom-right panel layout.
 */
package com.obrato.photon.service.view.keboard.bottomright

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyBoardInputBottomRightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
