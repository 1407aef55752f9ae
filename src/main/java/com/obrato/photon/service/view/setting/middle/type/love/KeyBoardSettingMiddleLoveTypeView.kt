/*
 * LinearLayout subclass that the builder casts the inflated love type layout to, so that layout's
 * root must be this type.
 */
package com.obrato.photon.service.view.setting.middle.type.love

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyBoardSettingMiddleLoveTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                                  defStyle: Int = 0) : LinearLayout(context, attrs, defStyle){

}
