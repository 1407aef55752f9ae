/*
 * Drives the scene tabs of the middle panel and shows the child panel for the chosen scene. Tabs
 * are built once per controller, guarded by hasInit, and every attach then re-applies the stored
 * scene to the linker. Picking a tab swaps child linkers, stores the index under
 * reply_bottom_left_select_scene, and publishes a KeyboardSettingChangeEvent with the stored sex
 * value on the shared subject.
 */
package com.obrato.photon.service.view.setting.middle

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import com.solrorix.common.mmkv.PreferenceMgr
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.SCENE_LIST
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.event.KeyboardSettingChangeEvent
import com.obrato.photon.service.subject.CommonSubjects
import com.evtevia.widgets.XYTabLayout
import javax.inject.Inject

class KeyBoardSettingMiddleController :
    LifecycleController<KeyBoardSettingMiddlePresenter, KeyBoardSettingMiddleController, KeyBoardSettingMiddleLinker>() {

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    /**
     * Keeps a reattached controller from adding a second set of tabs and listeners.
     */
    private var hasInit = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        if (!hasInit) {
            initView()
        }
        initLinker()
        initObserve()
    }

    private fun initLinker() {
        // The stored index must lie within SCENE_LIST or the lookup throws; a name matching none
        // of the three cases leaves the child linkers as they are.
        val scene_level =
            PreferenceMgr.getInt("reply_bottom_left_select_scene", SCENE_COMMON)
        val scene_name: String = SCENE_LIST[scene_level]

        when (scene_name) {
            "通用场景" -> {
                linker?.removeLoveTypeLinker()
                linker?.removeWorkTypeLinker()
            }
            "恋爱场景" -> {
                linker?.removeWorkTypeLinker()
                linker?.addLoveTypeLinker()
            }
            "职场场景" -> {
                linker?.removeLoveTypeLinker()
                linker?.addWorkTypeLinker()
            }
        }
    }

    private fun initView() {
        initTab()

    }

    private fun initTab() {
        val choose_position: Int =
            PreferenceMgr.getInt("reply_bottom_left_select_scene", SCENE_COMMON)
        // One tab per SCENE_LIST entry; getTabText labels only indices 0 to 2, so any further
        // entry gets an empty label.
        for (i in SCENE_LIST.indices) {
            val tab: XYTabLayout.Tab = presenter.tabContainer().newTab()
            tab.text = getTabText(i)
            presenter.tabContainer().addTab(tab)
        }
        // 12dp converted with the system display metrics, for example 36px at a density of 3.
        presenter.tabContainer()
            .setTabTextSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    Resources.getSystem().displayMetrics
                )
            )
        presenter.tabContainer()
            .addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XYTabLayout.Tab) {
                    val position = tab.position

                    val scene_name = SCENE_LIST[position]

                    // Each case removes the other scene's linker before adding its own. For
                    // example, tapping index 2 (职场场景) removes the love linker, adds the work
                    // linker, stores 2, and emits scene 职场场景 with sex 0 when no sex is stored.
                    when (scene_name) {
                        "通用场景" -> {
                            linker?.removeLoveTypeLinker()
                            linker?.removeWorkTypeLinker()
                        }
                        "恋爱场景" -> {
                            linker?.removeWorkTypeLinker()
                            linker?.addLoveTypeLinker()
                        }
                        "职场场景" -> {
                            linker?.removeLoveTypeLinker()
                            linker?.addWorkTypeLinker()
                        }
                    }
                    PreferenceMgr.putInt("reply_bottom_left_select_scene", position)

                    val sex = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)
                    commonSubjects.keyboardSettingChangeSubject.onNext(
                        KeyboardSettingChangeEvent(
                            scene = scene_name,
                            sex = sex
                        )
                    )
                }

                override fun onTabUnselected(tab: XYTabLayout.Tab) {}
                override fun onTabReselected(tab: XYTabLayout.Tab) {}
            })
        // Set before the stored tab is selected; the listener is already registered, so any
        // selection change made here goes through onTabSelected.
        hasInit = true
        val tab: XYTabLayout.Tab? =
            presenter.tabContainer().getTabAt(choose_position)
        if (tab != null) {
            tab.select()
        }
    }


    /**
     * Maps an index to its scene name, so 1 gives SCENE_LIST[1]; indices outside 0 to 2 give an
     * empty string.
     */
    private fun getTabText(position: Int): String {
        return when (position) {
            SCENE_COMMON -> SCENE_LIST[SCENE_COMMON]
            SCENE_LOVE -> SCENE_LIST[SCENE_LOVE]
            SCENE_WORK -> SCENE_LIST[SCENE_WORK]
            else -> ""
        }
    }


    override fun onDetach() {
        super.onDetach()
    }

    private fun initObserve() {}

    companion object {
        const val SCENE_COMMON = 0 //普通场景
        const val SCENE_LOVE = 1  //恋爱场景
        const val SCENE_WORK = 2  //职场场景
        private const val TAG = "KeyBoardSettingBottomController"

    }

}
