/*
 * A plain LinearLayout that is the root type of the inflated layout, which the builder casts to.
 */
package com.obrato.photon.service.view.setting.middle.type.work

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyBoardSettingMiddleWorkTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
}
