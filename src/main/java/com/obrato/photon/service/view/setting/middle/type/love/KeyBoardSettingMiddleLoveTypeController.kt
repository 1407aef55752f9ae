/*
 * Drives the love type panel's two tab strips, one for sex and one for intimacy levels, and keeps
 * their selections in preferences. Tabs and listeners are built on the first attach, and every
 * attach restores the saved selections. Intimacy names come from a JSON list in preferences
 * filtered to one scene. A sex tab change publishes a KeyboardSettingChangeEvent through the
 * shared CommonSubjects, carrying the saved scene.
 */
package com.obrato.photon.service.view.setting.middle.type.love

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue

import com.solrorix.common.mmkv.PreferenceMgr
import com.google.gson.Gson
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.SCENE_LIST
import com.obrato.photon.SEX_LIST
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.event.KeyboardSettingChangeEvent
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.model.Intimacy
import com.obrato.photon.service.view.model.IntimacyModel
import com.evtevia.widgets.XYTabLayout

import javax.inject.Inject

class KeyBoardSettingMiddleLoveTypeController :
    LifecycleController<KeyBoardSettingMiddleLoveTypePresenter, KeyBoardSettingMiddleLoveTypeController,
            KeyBoardSettingMiddleLoveTypeLinker>() {

    companion object {
        private const val TAG = "KeyBoardSettingBottomController"
    }

    @Inject
    lateinit var service: MFJPKeyBoardService

    @Inject
    lateinit var commonSubjects: CommonSubjects

    /**
     * Keeps tabs and listeners from being added a second time when the same controller is attached
     * again after a detach.
     */
    private var hasInit = false

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        if (!hasInit) {
            initView()
        }
        // Runs on every attach, so the saved choices are reapplied even when the tabs already
        // exist.
        initDefaultSelect()
    }

    private fun initDefaultSelect() {
        val intiMacyList = getIntiMacyList()

        val pos = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)
        presenter.sexTabContainer().getTabAt(pos)?.select()

        val qinmi = PreferenceMgr.getString("love_type_qinmi", "")

        // First tab when there is no list, -1 when the saved name is not in it
        var index = 0
        // For example, with names A, B, C and a saved name B the index becomes 1, and with a saved
        // name Z it stays -1.
        intiMacyList?.let {
            index = -1
            for (i in it.indices) {
                if (it[i].name == qinmi) {
                    index = i
                    break
                }
            }
        }

        // The list is read again here, while the tabs show the list as read on the first attach,
        // so the index comes from the current preference contents.
        presenter.intimacyTabContainer().getTabAt(index)?.select()
    }

    private fun initView() {
        initSexTab()
        initIntimacyTab()
        hasInit = true
    }

    private fun initSexTab() {
        repeat(SEX_LIST.size) {
            val tab = presenter.sexTabContainer().newTab()
            tab.setText(getSexTabText(it))
            presenter.sexTabContainer().addTab(tab)
        }
        // 12 dp is converted with the system display metrics, so at a density of 2.0 the text size
        // is 24 pixels.
        presenter.sexTabContainer().setTabTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12F, Resources.getSystem().displayMetrics
            )
        )
        presenter.sexTabContainer().addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XYTabLayout.Tab) {
                // Only positions 0 and 1 are stored, and any other position leaves the saved value
                // unchanged but is still sent in the event.
                when (tab.position) {
                    0 -> {
                        PreferenceMgr.putInt("reply_bottom_left_select_sex", 0)
                    }
                    1 -> {
                        PreferenceMgr.putInt("reply_bottom_left_select_sex", 1)
                    }
                }
                // The saved scene position indexes SCENE_LIST directly, so it must be a valid
                // index of that list.
                val pos = PreferenceMgr.getInt("reply_bottom_left_select_scene", 0)
                commonSubjects.keyboardSettingChangeSubject.onNext(
                    KeyboardSettingChangeEvent(
                        SCENE_LIST[pos],
                        tab.position
                    )
                )
            }

            override fun onTabUnselected(tab: XYTabLayout.Tab) {}

            override fun onTabReselected(tab: XYTabLayout.Tab) {}
        })
    }

    private fun initIntimacyTab() {
        presenter.intimacyTabContainer().tabMode = 0
        presenter.intimacyTabContainer().setTabTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12F, Resources.getSystem().displayMetrics
            )
        )
        val intiMacyList = getIntiMacyList() ?: return
        repeat(intiMacyList.size) {
            val tab = presenter.intimacyTabContainer().newTab()
            tab.setText(intiMacyList[it].name)
            presenter.intimacyTabContainer().addTab(tab)
        }
        presenter.intimacyTabContainer().addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XYTabLayout.Tab) {
                // The listener captures the list read above, so tab.position maps to the name at
                // the same index.
                PreferenceMgr.putString("love_type_qinmi", intiMacyList[tab.position].name)
            }

            override fun onTabUnselected(tab: XYTabLayout.Tab) {}

            override fun onTabReselected(tab: XYTabLayout.Tab) {}
        })
    }

    private fun getIntiMacyList(): List<Intimacy>? {
        val intimacyListJson = PreferenceMgr.getString("intimacy_list", "")
        // An empty stored string means there is no list, and malformed JSON makes Gson throw,
        // which is not caught here.
        if (intimacyListJson.isEmpty()) {
            return null
        }
        val list = Gson().fromJson(intimacyListJson, Array<IntimacyModel>::class.java).toList()
        // Returns the intimacyList of the first model whose sceneName equals a fixed literal, or
        // null when no model matches.
        return list.filter { it.sceneName == "\u604b\u7231\u573a\u666f" }.getOrNull(0)?.intimacyList
    }

    private fun getSexTabText(position: Int): String {
        return SEX_LIST[position]
    }

    override fun onDetach() {
        super.onDetach()
    }
}
