/*
 * Finds the three action buttons inside the panel view by id on every call, without caching. Each
 * generic type given to findViewById must match the layout's widget.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase

import android.widget.ImageView
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.ui.roudview.RoundTextView

class KeyBoardPhraseBottomRightPresenter(view: KeyBoardPhraseBottomRightView) :
    ViewPresenter<KeyBoardPhraseBottomRightView>(
        view
    ) {


    fun deleteButton() = view.findViewById<ImageView>(R.id.delete_iv)

    fun clearButton() = view.findViewById<RoundTextView>(R.id.clear_tv)

    fun sendButton() = view.findViewById<RoundTextView>(R.id.send_rv)
}
