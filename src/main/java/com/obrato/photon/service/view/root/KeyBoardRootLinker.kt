/*
 * Links the keyboard root view to two child screens, input and settings, putting each child's view
 * into the presenter's top container and attaching it as a child linker. Input is added on attach,
 * settings is added or removed when the controller asks, and both are removed on detach.
 */
package com.obrato.photon.service.view.root

import com.obrato.library_core.v2.ViewLinker

class KeyBoardRootLinker(view: KeyBoardRootView, controller: KeyBoardRootController, component: KeyBoardRootBuilder.Component)
    : ViewLinker<KeyBoardRootView, KeyBoardRootController, KeyBoardRootLinker, KeyBoardRootBuilder.Component>(view, controller, component) {

    /**
     * Built lazily from this linker's component, so the same child linker and view are reused
     * every time it is added or removed.
     */
    private val inputRootLinker: com.obrato.photon.service.view.keboard.root.KeyBoardInputRootLinker by lazy {
        com.obrato.photon.service.view.keboard.root.KeyBoardInputRootBuilder(component)
                .build(view)
    }
    private val settingRootLinker: com.obrato.photon.service.view.setting.root.KeyBoardSettingRootLinker by lazy {
        com.obrato.photon.service.view.setting.root.KeyBoardSettingRootBuilder(component)
                .build(view)
    }

    override fun onAttach() {
        super.onAttach()
        addInputRootLinker()
    }

    override fun onDetach() {
        super.onDetach()
        removeInputRootLinker()
        removeSettingRootLinker()
    }

    private fun addInputRootLinker() {
        // The children check makes adding idempotent; without it a second call would add a view
        // that already has a parent, which Android rejects with an exception.
        if (children.contains(inputRootLinker)) {
            return
        } else {
            controller.presenter.topContainer().addView(inputRootLinker.view)
            attachChild(inputRootLinker)
        }
    }

    /**
     * Mirrors the add path: the view leaves the container and the child is detached only if it is
     * currently attached.
     */
    private fun removeInputRootLinker() {
        if (!children.contains(inputRootLinker)) {
            return
        } else {
            controller.presenter.topContainer().removeView(inputRootLinker.view)
            detachChild(inputRootLinker)
        }
    }

    fun addSettingRootLinker() {
        if (children.contains(settingRootLinker)) {
            return
        } else {
            // Settings shares the top container with input; a FrameLayout draws later children on
            // top, so it covers the input view added on attach.
            controller.presenter.topContainer().addView(settingRootLinker.view)
            attachChild(settingRootLinker)
        }
    }

    fun removeSettingRootLinker() {
        if (!children.contains(settingRootLinker)) {
            return
        } else {
            controller.presenter.topContainer().removeView(settingRootLinker.view)
            detachChild(settingRootLinker)
        }
    }
}
