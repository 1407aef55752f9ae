/*
 * Sets up two tab rows, one for sex from SEX_LIST and one for intimacy levels from a JSON list
 * held in PreferenceMgr, and keeps each choice persisted there. On every attach it builds the tabs
 * once, then restores the selected tabs from stored values. Picking a sex tab stores its index and
 * publishes a KeyboardSettingChangeEvent that pairs the stored scene with that index. Picking an
 * intimacy tab stores the level's name. The presenter and the injected commonSubjects must be
 * ready before onAttach runs.
 */
package com.obrato.photon.service.view.setting.middle.type.work

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import com.solrorix.common.mmkv.PreferenceMgr
import com.google.gson.Gson
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.SCENE_LIST
import com.obrato.photon.SEX_LIST
import com.obrato.photon.WORK_TYPE_LIST
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.event.KeyboardSettingChangeEvent
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.model.Intimacy
import com.obrato.photon.service.view.model.IntimacyModel
import com.evtevia.widgets.XYTabLayout
import javax.inject.Inject

class KeyBoardSettingMiddleWorkTypeController :
    LifecycleController<KeyBoardSettingMiddleWorkTypePresenter, KeyBoardSettingMiddleWorkTypeController, KeyBoardSettingMiddleWorkTypeLinker>() {
    companion object {
        private const val TAG = "KeyBoardSettingBottomController"
    }

    @Inject
    lateinit var service: MFJPKeyBoardService

    @Inject
    lateinit var commonSubjects: CommonSubjects

    /**
     * Keeps a second attach from adding duplicate tabs and listeners.
     */
    private var hasInit = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        if (!hasInit) {
            initView()
        }
        // Runs on every attach so the tabs reflect preferences that may have changed while
        // detached.
        initDefaultSelect()
        initObserve()
    }

    private fun initView() {
        initSexTab()
        initIntimacyTab()
        hasInit = true
    }

    private fun initDefaultSelect() {
        val intiMacyList = getIntiMacyList()

        // 性别tab 默认select
        val selectSex = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)
        // The safe call skips selection when getTabAt returns null for the stored index.
        presenter.sexTabContainer().getTabAt(selectSex)?.select()
        presenter.sexTabContainer().setTabTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
        )

        // 亲密度tab 默认select
        val selectIntimacy = PreferenceMgr.getString("work_type_qinmi", "")
        // A null list gives index 0, but a stored name that matches no entry gives -1 from
        // indexOfFirst, as does the empty default.
        val selectIntimacyIndex = intiMacyList?.indexOfFirst { it.name == selectIntimacy } ?: 0
        presenter.intimacyTabContainer().getTabAt(selectIntimacyIndex)?.select()
    }

    private fun initSexTab() {
        for (i in SEX_LIST.indices) {
            val tab = presenter.sexTabContainer().newTab()
            tab.text = getSexTabText(i)
            presenter.sexTabContainer().addTab(tab)
        }
        presenter.intimacyTabContainer().setTabTextSize(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
        )

        presenter.sexTabContainer().addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XYTabLayout.Tab) {
                val tabIndex = tab.position
                // Only positions 0 and 1 are saved, though the event below still carries whatever
                // position was tapped.
                when (tabIndex) {
                    0 -> {
                        PreferenceMgr.putInt("reply_bottom_left_select_sex", 0)
                    }

                    1 -> {
                        PreferenceMgr.putInt("reply_bottom_left_select_sex", 1)
                    }

                    else -> {
                        // do nothing
                    }
                }
                // The stored scene index must lie within SCENE_LIST, or the lookup throws.
                val preSceneIndex = PreferenceMgr.getInt("reply_bottom_left_select_scene", 0)
                val scene = SCENE_LIST[preSceneIndex]

                commonSubjects.keyboardSettingChangeSubject.onNext(KeyboardSettingChangeEvent(scene, tabIndex))
            }

            override fun onTabUnselected(tab: XYTabLayout.Tab) {

            }

            override fun onTabReselected(tab: XYTabLayout.Tab) {

            }

        })
    }

    private fun initIntimacyTab() {
        // With no stored list, no intimacy tabs or listener are added.
        val intiMacyList = getIntiMacyList() ?: return

        // One tab is added for each entry in the stored list.
        for (i in intiMacyList.indices) {
            val tab = presenter.intimacyTabContainer().newTab()
            tab.text = intiMacyList[i].name
            presenter.intimacyTabContainer().addTab(tab)
        }

        presenter.intimacyTabContainer().addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XYTabLayout.Tab) {
                val tabIndex = tab.position
                // Uses the list captured when the tabs were built, not a fresh read.
                PreferenceMgr.putString("work_type_qinmi", intiMacyList[tabIndex].name)
            }

            override fun onTabUnselected(tab: XYTabLayout.Tab) {

            }

            override fun onTabReselected(tab: XYTabLayout.Tab) {

            }

        })
    }

    /**
     * An empty preference returns null; otherwise Gson parses a JSON array of models and the first
     * one whose scene name equals the fixed string supplies the list, and malformed JSON makes
     * Gson throw.
     */
    private fun getIntiMacyList(): List<Intimacy>? {
        val intimacyList = PreferenceMgr.getString("intimacy_list", "")

        if (intimacyList.isEmpty()) return null
        val intimacyModels = Gson().fromJson(intimacyList, Array<IntimacyModel>::class.java)
        val intiMacyList = intimacyModels.toList().filter { it.sceneName == "职场场景" }.getOrNull(0)?.intimacyList ?: return null
        return intiMacyList
    }

    /**
     * The index must lie within SEX_LIST.
     */
    private fun getSexTabText(index: Int): String {
        return SEX_LIST[index]
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun initObserve() {

    }


}
