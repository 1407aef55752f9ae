/*
 * Lets the user pull text from the clipboard into the reply panel and hands that text to anyone
 * who asks for it. Tapping either text view reads the clipboard. Null or empty text shows a short
 * toast and stops; otherwise the text is stored, shown in pastedTv, and the clipboard is cleared.
 * A subscription to getClipBoardTextSubject writes the stored text into each emitted object.
 * onDetach disposes that subscription.
 */
package com.obrato.photon.service.view.keboard.middle.reply

import android.os.Bundle
import android.widget.Toast
import com.solrorix.common.utils.ClipBoardUtils
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.utils_library.utils.XYUtilsCenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ReplyMiddleController: LifecycleController<ReplyMiddlePresenter,ReplyMiddleController,ReplyMiddleLinker>() {

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    /**
     * Null until the first successful paste; readers map null to an empty string.
     */
    private var text:String?=null

    private var clipBoardTextDisposable: Disposable? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        presenter.pastedTv().setOnClickListener{
            val clipBoardString = ClipBoardUtils.getClipBoardString()
            if (clipBoardString.isNullOrEmpty()){
                Toast.makeText(XYUtilsCenter.getApp(),"请先去复制文字",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            text = clipBoardString?: ""
            presenter.pastedTv().text = clipBoardString
            ClipBoardUtils.clearClipBoard()
        }

        // Same flow as the pastedTv handler: empty clipboard shows a toast, otherwise store,
        // display and clear.
        presenter.pasteTv().setOnClickListener{
            val clipBoardString = ClipBoardUtils.getClipBoardString()
            if (clipBoardString.isNullOrEmpty()){
                Toast.makeText(XYUtilsCenter.getApp(),"请先去复制文字",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (!clipBoardString.isNullOrEmpty()){
                text = clipBoardString?: ""
                presenter.pastedTv().text = clipBoardString
                ClipBoardUtils.clearClipBoard()
            }
        }
    }

    private fun initObserve(){
        // Answers requests for the pasted text
        clipBoardTextDisposable = commonSubjects.getClipBoardTextSubject.subscribe{
            // Fills the emitted object's text field in place, so the sender reads the last pasted
            // text, or "" if nothing has been pasted yet.
            it.text = text?:""
        }
    }

    override fun onDetach() {
        // Disposed before super.onDetach and then nulled, so a later detach finds nothing to
        // dispose.
        clipBoardTextDisposable?.dispose()
        clipBoardTextDisposable = null
        super.onDetach()
    }

    companion object{
        private const val TAG ="KeyBoardInputTopController"
    }
}
