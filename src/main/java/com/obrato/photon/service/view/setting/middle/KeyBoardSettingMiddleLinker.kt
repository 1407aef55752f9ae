/*
 * Swaps the love and work type panels in and out of the middle settings view, placing at most one
 * of each into the presenter's type container. Each child linker is built lazily on first use and
 * kept for reuse, so it survives being removed and added again. Add and remove calls do nothing
 * when the child is already in the requested state. Detaching this linker removes both children.
 */
package com.obrato.photon.service.view.setting.middle

import com.obrato.library_core.v2.ViewLinker
import com.obrato.photon.service.view.setting.middle.type.love.KeyBoardSettingMiddleLoveTypeBuilder
import com.obrato.photon.service.view.setting.middle.type.work.KeyBoardSettingMiddleWorkTypeBuilder

class KeyBoardSettingMiddleLinker(
    view: KeyBoardSettingMiddleView,
    controller: KeyBoardSettingMiddleController,
    component: KeyBoardSettingMiddleBuilder.Component
) : ViewLinker<KeyBoardSettingMiddleView, KeyBoardSettingMiddleController, KeyBoardSettingMiddleLinker,
        KeyBoardSettingMiddleBuilder.Component>(
    view,
    controller,
    component
) {
    /**
     * Passing this linker's component works because the middle component also satisfies the love
     * builder's ParentComponent, and the middle view is given as the parent for inflation.
     */
    private val keyBoardSettingMiddleLoveTypeLinker by lazy {
        KeyBoardSettingMiddleLoveTypeBuilder(component)
            .build(view)
    }

    private val keyBoardSettingMiddleWorkTypeLinker by lazy {
        KeyBoardSettingMiddleWorkTypeBuilder(component)
            .build(view)
    }

    override fun onAttach() {
        super.onAttach()

    }

    /**
     * The children check keeps the same view from being added to the container twice, and the view
     * goes into the container before the child linker is attached.
     */
    fun addLoveTypeLinker() {
        if (children.contains(keyBoardSettingMiddleLoveTypeLinker)) {
            return
        }
        controller.presenter.typeContainer().addView(keyBoardSettingMiddleLoveTypeLinker.view)
        attachChild(keyBoardSettingMiddleLoveTypeLinker)
    }

    fun removeLoveTypeLinker() {
        if (!children.contains(keyBoardSettingMiddleLoveTypeLinker)) {
            return
        }
        controller.presenter.typeContainer().removeView(keyBoardSettingMiddleLoveTypeLinker.view)
        detachChild(keyBoardSettingMiddleLoveTypeLinker)
    }

    fun addWorkTypeLinker() {
        if (children.contains(keyBoardSettingMiddleWorkTypeLinker)) {
            return
        }
        controller.presenter.typeContainer().addView(keyBoardSettingMiddleWorkTypeLinker.view)
        attachChild(keyBoardSettingMiddleWorkTypeLinker)
    }

    fun removeWorkTypeLinker() {
        if (!children.contains(keyBoardSettingMiddleWorkTypeLinker)) {
            return
        }
        controller.presenter.typeContainer().removeView(keyBoardSettingMiddleWorkTypeLinker.view)
        detachChild(keyBoardSettingMiddleWorkTypeLinker)
    }

    override fun onDetach() {
        super.onDetach()
        // Each contains check reads its lazy property, so these calls build a child linker that
        // was never built before finding it absent.
        removeWorkTypeLinker()
        removeLoveTypeLinker()
    }
}
