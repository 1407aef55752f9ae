/*
 * Binds the two switches of the bottom panel to persisted boolean preferences. On attach, initView
 * builds the selected and unselected track colours once and registers a checked-change listener on
 * each switch. Each listener sets the track tint and writes the new state under its string key.
 * Only after that are the stored states loaded into the switches.
 */
package com.obrato.photon.service.view.setting.bottom

import android.content.res.ColorStateList
import android.os.Bundle
import com.solrorix.common.mmkv.PreferenceMgr
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.KEYBOARD_AUTO_SEND_CLICK_PHRASE
import com.obrato.photon.KEYBOARD_CONTAIN_EMOJ
import com.obrato.photon.R
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.subject.CommonSubjects
import javax.inject.Inject

class KeyBoardSettingBottomController :
    LifecycleController<KeyBoardSettingBottomPresenter, KeyBoardSettingBottomController, KeyBoardSettingBottomLinker>() {

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
    }

    private fun initView() {


        // Resolved once per attach and shared by both listeners below; the service supplies the
        // Resources, so it must already be injected when onAttach runs.
        val switch_selected: ColorStateList =
            ColorStateList.valueOf(service.resources.getColor(R.color.switch_selected))
        val switch_unselected: ColorStateList =
            ColorStateList.valueOf(service.resources.getColor(R.color.switch_unselected))
        // Checking tints the track with switch_selected and stores true, and unchecking tints it
        // with switch_unselected and stores false, so after any change the key matches the switch.
        presenter.emojSwitch()
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                //判断开关状态
                if (isChecked) {
                    //开启状态
                    presenter.emojSwitch().trackTintList = switch_selected
                    PreferenceMgr.putBoolean("reply_bottom_contain_emoj", true)
                } else {
                    //关闭状态
                    presenter.emojSwitch().trackTintList = switch_unselected
                    PreferenceMgr.putBoolean(
                        "reply_bottom_contain_emoj",
                        false
                    )
                }
            }


        // Same pattern for the reply switch, stored under its own key, so the two settings never
        // overwrite each other.
        presenter.replySwitch()
            .setOnCheckedChangeListener { compoundButton, isChecked ->
                //判断开关状态
                if (isChecked) {
                    //开启状态
                    presenter.replySwitch().trackTintList = switch_selected
                    PreferenceMgr.putBoolean("auto_send_click_phrase", true)
                } else {
                    //关闭状态
                    presenter.replySwitch().trackTintList = switch_unselected
                    PreferenceMgr.putBoolean(
                        "auto_send_click_phrase",
                        false
                    )
                }
            }
        // Each switch shows its stored value; a change runs the listener above, which tints the track.
        presenter.emojSwitch().isChecked = PreferenceMgr.getBoolean(KEYBOARD_CONTAIN_EMOJ, false)
        // Both default to false when nothing is stored, so on first run both switches start
        // unchecked.
        presenter.replySwitch().isChecked = PreferenceMgr.getBoolean(KEYBOARD_AUTO_SEND_CLICK_PHRASE, false)
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun initData() {}
    private fun initObserve() {}

    companion object {
        private const val TAG = "KeyBoardSettingBottomController"
    }

}
