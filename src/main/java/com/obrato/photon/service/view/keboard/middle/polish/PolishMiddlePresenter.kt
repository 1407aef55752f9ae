/*
 * Looks up the panel's two text views by id on every call, so the result is never cached.
 */
package com.obrato.photon.service.view.keboard.middle.polish

import android.widget.TextView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class PolishMiddlePresenter(view: PolishMiddleView) : ViewPresenter<PolishMiddleView>(view) {
    fun pastedTv() = view.findViewById<TextView>(R.id.pasted_tv)
    fun pasteTv() = view.findViewById<TextView>(R.id.paste_tv)
}
