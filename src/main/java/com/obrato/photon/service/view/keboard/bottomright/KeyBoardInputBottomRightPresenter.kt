/*
 * Gives the controller the panel's delete, clear and send widgets. Each is looked up by id on
 * every call rather than stored.
 */
package com.obrato.photon.service.view.keboard.bottomright

import android.widget.ImageView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.ui.roudview.RoundTextView

class KeyBoardInputBottomRightPresenter(view: KeyBoardInputBottomRightView) :ViewPresenter<KeyBoardInputBottomRightView>(view) {
    fun deleteButton()=view.findViewById<ImageView>( R.id.delete_iv)

    fun clearButton()=view.findViewById<RoundTextView>(R.id.clear_tv)

    fun sendButton()=view.findViewById<RoundTextView>(R.id.send_rv)

}
