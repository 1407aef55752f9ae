/*
 * Controller for the phrase mode's middle area. Its attach and detach hooks only defer to the base
 * class, so it does nothing beyond the base lifecycle.
 */
package com.obrato.photon.service.view.keboard.middle.phrase

import android.os.Bundle
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import javax.inject.Inject

/**
 * 文件作用：中间的内容部分
 */
class PhraseMiddleController :
    LifecycleController<PhraseMiddlePresenter, PhraseMiddleController, PhraseMiddleLinker>() {
    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }

    /**
     * This is lateinit, so reading it before the component injects it throws.
     */
    @Inject
    lateinit var service: MFJPKeyBoardService

    private var show: Boolean = true
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun initData() {


    }

}
