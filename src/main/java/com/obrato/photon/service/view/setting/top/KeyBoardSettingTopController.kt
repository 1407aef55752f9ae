/*
 * Runs the settings top bar. On attach it wires the back button through the presenter and emits
 * Unit on keyboardSettingBackClickSubject when the button is tapped. The debounced listener drops
 * rapid repeat taps. Both fields must be injected before onAttach, or the first access throws
 * because they are lateinit.
 */
package com.obrato.photon.service.view.setting.top

import android.os.Bundle
import com.solrorix.common.ext.setDebouncingClickListener
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import javax.inject.Inject

class KeyBoardSettingTopController : LifecycleController<KeyBoardSettingTopPresenter, KeyBoardSettingTopController, KeyBoardSettingTopLinker>() {

    companion object {
        private const val TAG = "KeyBoardSettingTopController"
    }

    @Inject
    lateinit var commonSubjects: CommonSubjects
    @Inject
    lateinit var service: MFJPKeyBoardService

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initObserve()
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun initView() {
        presenter.settingBack().setDebouncingClickListener {
            commonSubjects.keyboardSettingBackClickSubject.onNext(Unit)
        }
    }

    private fun initObserve() {

    }
}
