/*
 * Controller for the settings root. It receives CommonSubjects and the keyboard service through
 * Dagger field injection, and on attach it runs view setup before observer setup.
 */
package com.obrato.photon.service.view.setting.root

import android.os.Bundle
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import javax.inject.Inject

class KeyBoardSettingRootController :
    LifecycleController<KeyBoardSettingRootPresenter, KeyBoardSettingRootController, KeyBoardSettingRootLinker>() {

    /**
     * Both fields are lateinit, so they must be injected before any hook reads them; an earlier
     * read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }

    private var show = true

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onDetach() {
        super.onDetach()

    }

    private fun initData() {

    }

    private fun initView() {

    }

    private fun initObserve() {

    }


}
