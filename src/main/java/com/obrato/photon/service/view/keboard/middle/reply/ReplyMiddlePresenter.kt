/*
 * Gives the controller the two reply text views, pasted_tv and paste_tv, found by id on each call.
 */
package com.obrato.photon.service.view.keboard.middle.reply

import android.widget.TextView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class ReplyMiddlePresenter( modelView: ReplyMiddleView
): ViewPresenter<ReplyMiddleView>(modelView )    {
    fun pastedTv(): TextView {
        return view.findViewById(R.id.pasted_tv)
    }
    fun pasteTv(): TextView {
        return view.findViewById(R.id.paste_tv)
    }
}
