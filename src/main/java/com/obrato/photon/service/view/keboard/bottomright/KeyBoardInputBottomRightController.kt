/*
 * Wires the panel's delete, clear and send buttons to edits in whichever editor the keyboard
 * service is currently connected to. Listeners are set in onAttach, after injection has filled in
 * the presenter and service. Each tap reads currentInputConnection again, so the edit goes to the
 * editor bound at that moment.
 */
package com.obrato.photon.service.view.keboard.bottomright

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import com.solrorix.common.ext.setDebouncingClickListener
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import javax.inject.Inject

class KeyBoardInputBottomRightController :
    LifecycleController<KeyBoardInputBottomRightPresenter, KeyBoardInputBottomRightController, KeyBoardInputBottomRightLinker>() {

    @Inject
    lateinit var service: MFJPKeyBoardService

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
    }

    private fun initData() {

    }

    private fun initView() {

        presenter.deleteButton().setDebouncingClickListener {

            deleteLastCharacter()
        }
        presenter.clearButton().setDebouncingClickListener {

            // Asks to delete as much text as possible on both sides of the cursor. The editor
            // deletes only as much as it actually has.
            service.currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
        }
        presenter.sendButton().setDebouncingClickListener {
            var ic: InputConnection = service.currentInputConnection
            // Sends a down then up event, which makes a complete Enter key press. The editor
            // decides whether that inserts a newline or runs its action.
            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            ic.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }


    }

    private fun deleteLastCharacter() {
        val inputConnection = service.currentInputConnection
        // Deletes one character (one code point, so an emoji is not split) before the cursor and nothing after it.
        inputConnection.deleteSurroundingTextInCodePoints(1, 0)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }
}
