/*
 * Captures clipboard text into the panel and hands it out on request. A tap on either text view
 * reads the clipboard. A non-empty result is stored, shown and then cleared from the clipboard,
 * while an empty one only raises a toast. While the panel is attached, each object emitted on the
 * shared clipboard-text subject gets the stored text written into it.
 */
package com.obrato.photon.service.view.keboard.middle.polish

import android.os.Bundle
import android.widget.Toast
import com.solrorix.common.utils.ClipBoardUtils
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.utils_library.utils.XYUtilsCenter
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class PolishMiddleController :
    LifecycleController<PolishMiddlePresenter, PolishMiddleController, PolishMiddleLinker>() {

    // inject引用外部
    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject lateinit var service: MFJPKeyBoardService

    /**
     * Holds the last non-empty clipboard string. It is null until the first successful paste and
     * keeps its value after the clipboard is cleared.
     */
    private var text: String? = null

    private var clipBoardDisposable: Disposable? = null


    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        presenter.pastedTv().setOnClickListener {
            (ClipBoardUtils.getClipBoardString() ?: "").let {
                if (it.isEmpty()) {
                    Toast.makeText(XYUtilsCenter.getApp(), "请先去复制文字", Toast.LENGTH_SHORT).show()
                } else {
                    text = it
                    presenter.pastedTv().text = text
                    // After this, a second tap with no new copy finds an empty clipboard and gets
                    // the toast, while text keeps the earlier value.
                    ClipBoardUtils.clearClipBoard()
                }
            }
        }
        presenter.pasteTv().setOnClickListener {
            (ClipBoardUtils.getClipBoardString() ?: "").let {
                if (it.isEmpty()) {
                    Toast.makeText(XYUtilsCenter.getApp(), "请先去复制文字", Toast.LENGTH_SHORT).show()
                } else {
                    text = it
                    presenter.pastedTv().text = text
                    ClipBoardUtils.clearClipBoard()
                }
            }
        }
    }

    private fun initObserve() {

        clipBoardDisposable = commonSubjects.getClipBoardTextSubject.subscribe {
            // Emitted objects are filled in place, and before any paste they receive an empty
            // string, not null.
            it.text = text ?: ""
        }
    }

    override fun onDetach() {
        // Without this, the subject would keep calling into this controller after detach; setting
        // the field to null lets a later attach start a fresh subscription.
        clipBoardDisposable?.dispose()
        clipBoardDisposable = null
        super.onDetach()
    }

    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }
}
