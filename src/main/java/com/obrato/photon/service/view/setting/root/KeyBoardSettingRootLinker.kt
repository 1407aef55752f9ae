/*
 * Owns the settings root's three child panels and ties them to its own lifecycle. Each child
 * linker is built lazily from the root component, so its builder first runs when onAttach asks for
 * it. On attach, the views go into the top, middle and bottom containers in that order and are
 * attached as children. On detach, they are removed in reverse order.
 */
package com.obrato.photon.service.view.setting.root

import android.view.ViewGroup
import com.obrato.library_core.v2.ViewLinker
import com.obrato.photon.service.view.setting.bottom.KeyBoardSettingBottomBuilder
import com.obrato.photon.service.view.setting.middle.KeyBoardSettingMiddleBuilder
import com.obrato.photon.service.view.setting.top.KeyBoardSettingTopBuilder

class KeyBoardSettingRootLinker(
    view: KeyBoardSettingRootView,
    controller: KeyBoardSettingRootController,
    component: KeyBoardSettingRootBuilder.Component
) : ViewLinker<KeyBoardSettingRootView, KeyBoardSettingRootController, KeyBoardSettingRootLinker, KeyBoardSettingRootBuilder.Component>(
    view,
    controller,
    component
) {

    /**
     * Because of lazy, there is one child linker per root linker, reused across every reattach.
     * The cast to ViewGroup holds because the root view is a LinearLayout.
     */
    private val keyboardSettingTopLinker by lazy {
        KeyBoardSettingTopBuilder(component).build(view as ViewGroup)
    }
    private val keyboardSettingMiddleLinker by lazy {
        KeyBoardSettingMiddleBuilder(component).build(view as ViewGroup)
    }
    private val keyboardSettingBottomLinker by lazy {
        KeyBoardSettingBottomBuilder(component).build(view as ViewGroup)
    }

    override fun onAttach() {
        super.onAttach()
        addTopLinker()
        addMiddleLinker()
        addBottomLinker()
    }

    private fun addTopLinker() {
        // The children check makes a repeated attach a no-op, so the view is never added to its
        // container twice; addView on a view that already has a parent throws
        // IllegalStateException.
        if (children.contains(keyboardSettingTopLinker)) return
        controller.presenter.topContainer().addView(keyboardSettingTopLinker.view)
        attachChild(
            keyboardSettingTopLinker
        )
    }

    private fun removeTopLinker() {
        // This guard makes removal idempotent, but reading the lazy property still builds the
        // child if it was never created.
        if (!children.contains(keyboardSettingTopLinker)) return
        controller.presenter.topContainer().removeView(keyboardSettingTopLinker.view)
        detachChild(
            keyboardSettingTopLinker
        )
    }

    private fun addMiddleLinker() {
        if (children.contains(keyboardSettingMiddleLinker)) return
        controller.presenter.middleContainer().addView(keyboardSettingMiddleLinker.view)
        attachChild(
            keyboardSettingMiddleLinker
        )
    }

    private fun removeMiddleLinker() {
        if (!children.contains(keyboardSettingMiddleLinker)) return
        controller.presenter.middleContainer().removeView(keyboardSettingMiddleLinker.view)
        detachChild(
            keyboardSettingMiddleLinker
        )
    }

    private fun addBottomLinker() {
        if (children.contains(keyboardSettingBottomLinker)) return
        controller.presenter.bottomContainer().addView(keyboardSettingBottomLinker.view)
        attachChild(
            keyboardSettingBottomLinker
        )
    }

    private fun removeBottomLinker() {
        if (!children.contains(keyboardSettingBottomLinker)) return
        controller.presenter.bottomContainer().removeView(keyboardSettingBottomLinker.view)
        detachChild(
            keyboardSettingBottomLinker
        )
    }

    /**
     * The base detach runs first, then the children go bottom, middle, top, the reverse of the
     * attach order.
     */
    override fun onDetach() {
        super.onDetach()
        removeBottomLinker()
        removeMiddleLinker()
        removeTopLinker()
    }
}
