/*
 * LinearLayout subclass used as the middle settings view, and the overloads let XML inflation call
 * the two-argument constructor.
 */
package com.obrato.photon.service.view.setting.middle

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyBoardSettingMiddleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {

}
