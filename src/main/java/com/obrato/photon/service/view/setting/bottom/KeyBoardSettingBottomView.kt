/*
 * Plain LinearLayout root for the bottom panel; @JvmOverloads supplies the constructors that
 * layout inflation calls.
 */
package com.obrato.photon.service.view.setting.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class KeyBoardSettingBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {


}
