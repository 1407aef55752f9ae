/*
 * Controller of the keyboard root screen that reacts to events on the shared CommonSubjects by
 * asking its linker to show or hide the settings screen. Both lateinit fields must be injected
 * before onAttach, which subscribes through them at once.
 */
package com.obrato.photon.service.view.root

import android.os.Bundle
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.event.KeyboardTopSettingClickEvent
import com.obrato.photon.service.subject.CommonSubjects
import com.uber.autodispose.AutoDispose
import javax.inject.Inject

class KeyBoardRootController : LifecycleController<KeyBoardRootPresenter, KeyBoardRootController, KeyBoardRootLinker>() {
    companion object {
        private const val TAG = "KeyBoardRootController"
    }

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initObservable()
    }

    private fun initData() {
    }

    private fun initObservable() {
        // Each subscription is bound to this controller's lifecycle through AutoDispose, so it
        // ends with the controller; a top setting click adds the settings screen, and the
        // null-safe call ignores events when no linker is set.
        commonSubjects.keyboardTopSettingClickSubject.`as`(AutoDispose.autoDisposable<KeyboardTopSettingClickEvent>(this))
                .subscribe {
                    linker?.addSettingRootLinker()
                }

        // A back click from settings removes that screen again; the linker's own children checks
        // make repeated events harmless.
        commonSubjects.keyboardSettingBackClickSubject
                .`as`(AutoDispose.autoDisposable<Unit>(this))
                .subscribe() {
                    linker?.removeSettingRootLinker()
                }
    }

    override fun onDetach() {
        super.onDetach()
    }
}
