/*
 * Once the controller attaches, it wires the bottom-right phrase panel's three buttons to the
 * keyboard service's current input connection. Delete removes one code point before the cursor,
 * clear removes text on both sides, and send emits an Enter key press. Each click reads
 * currentInputConnection afresh, so the buttons act on whichever editor is connected at tap time.
 */
package com.obrato.photon.service.view.keboard.bottomright.phrase

import android.os.Bundle
import android.view.KeyEvent
import com.solrorix.common.ext.setDebouncingClickListener
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import javax.inject.Inject

class KeyBoardPhraseBottomRightController :
    LifecycleController<KeyBoardPhraseBottomRightPresenter, KeyBoardPhraseBottomRightController, KeyBoardPhraseBottomRightLinker>() {
    companion object {
        private const val TAG = "KeyBoardPhraseBottomRightController"
    }

    /**
     * This must be injected before any button is tapped, because the listeners read it on click
     * and an unset lateinit field throws.
     */
    @Inject
    lateinit var service: MFJPKeyBoardService

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()

    }

    private fun initView() {
        //删除按钮
        val deleteButton = presenter.deleteButton()
        deleteButton.setDebouncingClickListener {
            deleteLastCharacter()
        }
        //清空
        val clearButton = presenter.clearButton()
        clearButton.setDebouncingClickListener {
            // Passing Int.MAX_VALUE for both sides asks the editor to delete everything it exposes
            // before and after the cursor. The editor removes only as much text as exists.
            service.currentInputConnection.deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
        }
        val send = presenter.sendButton()
        send.setDebouncingClickListener {
            val inputConnection = service.currentInputConnection
            // 模拟发送回车事件
            inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            inputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
    }

    private fun deleteLastCharacter() {
        // Removes one character (one code point, so an emoji is not split) before the cursor and nothing after it.
        service.currentInputConnection.deleteSurroundingTextInCodePoints(1, 0)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
