/*
 * Root view of the top bar, a rounded linear layout. JvmOverloads supplies the constructors that
 * layout inflation needs.
 */
package com.obrato.photon.service.view.keboard.top

import android.content.Context
import android.util.AttributeSet
import com.solrorix.common.widget.round.RoundLinearLayout

class KeyBoardInputTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundLinearLayout(context, attrs, defStyle)
