package com.obrato.photon.service.view.keboard.root

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 整个可以输入的 root 部分
 */
class KeyBoardInputRootView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
