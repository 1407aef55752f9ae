/*
 * Plain FrameLayout subclass serving as the root layout's type so inflation can cast to it.
 */
package com.obrato.photon.service.view.root

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class KeyBoardRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
}
