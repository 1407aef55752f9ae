/*
 * Fills the phrase panel's list from the phrase table and turns a tap on a row into text committed
 * to the focused field. onAttach first registers the row binder and sets the adapter on the
 * recycler view. It then loads every phrase in a lifecycle-bound coroutine and swaps them into the
 * adapter.
 */
package com.obrato.photon.service.view.keboard.bottomleft.phrase

import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.phrase.PhraseDao
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.mmkv.PreferenceMgr
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.KEYBOARD_AUTO_SEND_CLICK_PHRASE
import com.obrato.photon.service.MFJPKeyBoardService
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Controller for the phrase list view; commits the tapped phrase to the input field.
 */
class PhraseBottomLeftController :
    LifecycleController<PhraseBottomLeftPresenter, PhraseBottomLeftController, PhraseBottomLeftLinker>() {

    @Inject
    lateinit var service: MFJPKeyBoardService

    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    private val dao: PhraseDao by lazy {
        AppDataBase.getInstance().phraseDao()
    }

    /**
     * Registering the binder before loading data ensures every PhraseEntity the adapter receives
     * has a binder for its rows.
     */
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        initView()
        initData()
    }

    private fun initView() {
        adapter.register(PhraseEntity::class, PhraseItemBinder(object : OnItemClick {
            override fun onItemClick(item: PhraseEntity) {
                // newCursorPosition 1 leaves the cursor right after the inserted phrase.
                service.currentInputConnection.commitText(item.phrase, 1)
                // With "send on tapping a phrase" on, it is sent as the send key sends: one Enter press.
                if (PreferenceMgr.getBoolean(KEYBOARD_AUTO_SEND_CLICK_PHRASE, false)) {
                    // DOWN then UP together form one complete key press for the receiving editor.
                    service.currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
                    service.currentInputConnection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
                }
            }
        }))
        presenter.recyclerView().adapter = adapter
    }

    private fun initData() {
        // The coroutine is tied to the controller's lifecycle; runCatching drops any failure from
        // the query, leaving the adapter's items as they were.
        lifecycleScope.launch {
            kotlin.runCatching {
                val queryAll = dao.queryAll()
                adapter.items = queryAll
                // The items are replaced wholesale, so the whole list is redrawn rather than
                // individual rows.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }
}
