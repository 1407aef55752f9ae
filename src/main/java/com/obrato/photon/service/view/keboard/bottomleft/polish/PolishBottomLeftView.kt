/*
 * A plain LinearLayout for the polish panel; @JvmOverloads generates the constructor overloads
 * Android needs to inflate it from XML.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class PolishBottomLeftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
