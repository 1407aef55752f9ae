/*
 * Plain LinearLayout that serves as the root type for the reply panel that its presenter wraps.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ReplyBottomLeftView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle)
