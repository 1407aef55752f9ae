/*
 * Binds MFJPKeyBoardService over an EditText through KeyboardHost and drives its reply, polish,
 * prologue and phrase modes, its edit keys and its settings panel. freshInstall empties Room,
 * stores a logged-in user, runs SceneRepo with the local-database interceptor before the network
 * one to fill the scene data as the home page does, and removes the preference keys these tests
 * set; uninstall empties Room again. The titles and answer helpers read the style list and tap a
 * style, then wait until the committed text appears in the field. Several waits poll
 * UserManager.isLogin, because the login state is picked up asynchronously after the keyboard is
 * shown.
 */
package com.obrato.photon.service

import android.content.ClipData
import android.content.ClipboardManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.obrato.photon.LOVE_TYPE_LIST
import com.obrato.photon.R
import com.obrato.photon.WORK_TYPE_LIST
import com.obrato.photon.home.scene.repo.LocalDBInterceptor
import com.obrato.photon.home.scene.repo.NetworkRequestInterceptor
import com.obrato.photon.home.scene.repo.Request
import com.obrato.photon.home.scene.repo.SceneRepo
import com.obrato.photon.service.view.keboard.bottomleft.phrase.PhraseBottomLeftView
import com.obrato.photon.service.view.keboard.bottomleft.polish.PolishBottomLeftView
import com.obrato.photon.service.view.keboard.bottomleft.prologue.PrologueBottomLeftView
import com.obrato.photon.service.view.keboard.bottomleft.reply.ReplyBottomLeftView
import com.obrato.photon.service.view.keboard.bottomright.KeyBoardInputBottomRightView
import com.obrato.photon.service.view.keboard.bottomright.phrase.KeyBoardPhraseBottomRightView
import com.obrato.photon.service.view.keboard.middle.phrase.PhraseMiddleBuilder
import com.obrato.photon.service.view.keboard.middle.polish.PolishMiddleView
import com.obrato.photon.service.view.keboard.middle.prologue.PrologueMiddleView
import com.obrato.photon.service.view.keboard.middle.reply.ReplyMiddleView
import com.obrato.photon.service.view.model.IntimacyModel
import com.obrato.photon.service.view.setting.middle.type.love.KeyBoardSettingMiddleLoveTypeView
import com.obrato.photon.service.view.setting.middle.type.work.KeyBoardSettingMiddleWorkTypeView
import com.obrato.photon.service.view.setting.root.KeyBoardSettingRootView
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.mmkv.PreferenceMgr
import com.solrorix.common.model.UserBean
import com.solrorix.common.service.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A13–A20: the keyboard bound over a text field, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class KeyboardJobsTest {
    private val db = AppDataBase.getInstance()

    /** A fresh install that has fetched the scenes (as the home page does) and a logged-in user. */
    @Before
    fun freshInstall() = runBlocking(Dispatchers.IO) {
        db.clearAllTables()
        db.userDao().saveUser(UserBean(7, phoneNumber = "13800000000", loginStatus = 1))
        SceneRepo().apply { setInterceptors(listOf(LocalDBInterceptor(), NetworkRequestInterceptor())) }.execute(Request())
        // Removed so each test starts from the defaults these settings fall back to, whatever an
        // earlier test stored.
        listOf("intimacy_list", "reply_bottom_left_select_scene", "reply_bottom_left_select_sex", "love_type_qinmi")
            .forEach { PreferenceMgr.remove(it) }
    }

    @After
    fun uninstall() = runBlocking(Dispatchers.IO) { db.clearAllTables() }

    /**
     * Puts plain text on the service's clipboard, where the paste key reads it.
     */
    private fun KeyboardHost.copy(text: String) =
        service.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", text))

    private fun KeyboardHost.titles(): List<String> {
        val list = view<RecyclerView>(R.id.reply_bottom_left)
        // Only laid-out rows are read, after waiting until the list has any rows.
        waitUntil("the styles") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }
    }

    /** Taps the style [title] and waits for the answer committed to the field. */
    private fun KeyboardHost.answer(title: String): String {
        // Answers need a logged-in user, so the helper first waits for the login state.
        waitUntil("login") { UserManager.isLogin() }
        // The field is emptied first, so any text that then appears is this answer.
        field.setText("")
        tap(text(title).parent as View)
        waitUntil("the answer") { field.text.isNotEmpty() }
        return field.text.toString()
    }

    /**
     * Tabs and style rows react on the parent of their text view, so the tap goes to that parent.
     */
    private fun KeyboardHost.selectTab(text: String, root: View) = tap(text(text, root).parent as View)

    @Test
    fun a13_keyboardOverAFieldFetchesIntimacyLevelsAndShowsTheFirstMode() {
        val host = KeyboardHost()
        // The intimacy levels are fetched and stored in preferences once the keyboard is shown.
        host.waitUntil("the intimacy levels") { PreferenceMgr.getString("intimacy_list", "").isNotEmpty() }
        val levels = Gson().fromJson(PreferenceMgr.getString("intimacy_list", ""), Array<IntimacyModel>::class.java)
        assertEquals(LOVE_TYPE_LIST, levels.first { it.sceneName == "恋爱场景" }.intimacyList.map { it.name })

        assertTrue(host.panel(R.id.middle_container) is ReplyMiddleView)
        assertTrue(host.panel(R.id.bottom_left_container) is ReplyBottomLeftView)
        assertTrue(host.panel(R.id.bottom_right_container) is KeyBoardInputBottomRightView)
        // The reply mode starts with nine styles, the length of the scene's stored order.
        assertEquals(9, host.titles().size)
    }

    @Test
    fun a14_topBarSwitchesModesAndOpensSettings() {
        val host = KeyboardHost()
        // Expected classes of the single child of the middle, bottom-left and bottom-right
        // containers; null means the container does not hold exactly one child. mapOf keeps
        // insertion order, so the loop ends back on the reply mode.
        val modes = mapOf(
            "帮润色" to listOf(PolishMiddleView::class, PolishBottomLeftView::class, KeyBoardInputBottomRightView::class),
            "开场白" to listOf(PrologueMiddleView::class, PrologueBottomLeftView::class, null),
            "常用语" to listOf(null, PhraseBottomLeftView::class, KeyBoardPhraseBottomRightView::class),
            "帮你回" to listOf(ReplyMiddleView::class, ReplyBottomLeftView::class, KeyBoardInputBottomRightView::class))
        for ((mode, panels) in modes) {
            host.tap(mode)
            val shown = listOf(R.id.middle_container, R.id.bottom_left_container, R.id.bottom_right_container)
                .map { host.view<ViewGroup>(it).let { c -> if (c.childCount == 1) c.getChildAt(0)::class else null } }
            // The mode name is the assertion message, so a failure says which mode differed.
            assertEquals(mode, panels, shown)
        }

        // the phrase middle panel, which the first layout adds when phrase mode is selected, builds as its own view
        val phraseMiddle = PhraseMiddleBuilder(object : PhraseMiddleBuilder.ParentComponent {
            override fun service() = host.service
        }).build(host.view(R.id.middle_container))
        assertEquals(0, phraseMiddle.view.childCount)

        val container = host.view<ViewGroup>(R.id.container)
        host.tap(host.view<View>(R.id.setting))
        // Settings open as a second child of the keyboard's container; back removes it, leaving
        // one child.
        assertTrue(container.getChildAt(1) is KeyBoardSettingRootView)
        host.tap(host.view<View>(R.id.backIv))
        assertEquals(1, container.childCount)
    }

    @Test
    fun a15_replyAnswersThePastedTextIntoTheField() {
        val host = KeyboardHost()
        val title = host.titles()[0]
        host.tap(host.text(title).parent as View)
        // A style tapped before anything is pasted is refused with a toast.
        assertEquals("请先把复制的内容粘贴到【+请粘贴 TA的话】区域", ShadowToast.getTextOfLatestToast())

        host.copy("在吗")
        host.tap(host.view<View>(R.id.paste_tv))
        assertEquals("在吗", host.view<TextView>(R.id.pasted_tv).text.toString())
        // Pasting empties the clipboard.
        assertFalse(host.service.getSystemService(ClipboardManager::class.java).hasPrimaryClip())
        // The answer combines the style title and the pasted text.
        assertEquals("${title}回复对方的「在吗」：收到，我明白你的意思啦！", host.answer(title))
    }

    @Test
    fun a16_polishAnswersThePastedTextIntoTheField() {
        val host = KeyboardHost()
        host.tap("帮润色")
        host.copy("你好！！  在吗")
        host.tap(host.view<View>(R.id.paste_tv))
        assertEquals("你好！！  在吗", host.view<TextView>(R.id.pasted_tv).text.toString())
        val title = host.titles()[1]
        // Polish turns the doubled exclamation mark and the double space into one of each and
        // appends the style title.
        assertEquals("你好！ 在吗（$title）", host.answer(title))
    }

    @Test
    fun a17_prologuePagesFollowTheirTitlesAndAPickIsAnswered() {
        val host = KeyboardHost()
        host.tap("开场白")
        val titles = host.view<RecyclerView>(R.id.tabRvLayout)
        // Waits until three prologue titles are laid out.
        host.waitUntil("the prologues") { titles.childCount == 3 }
        val pager = host.view<ViewPager>(R.id.prologueViewPager)
        host.tap("找话题")
        // Tapping the second title moves the pager to index 1; setting index 2 directly must then
        // mark the third title in black.
        host.waitUntil("page 2") { pager.currentItem == 1 }
        pager.currentItem = 2
        host.waitUntil("title 3 marked") {
            host.text("破冰").currentTextColor == ContextCompat.getColor(host.service, R.color.black)
        }

        host.waitUntil("login") { UserManager.isLogin() }
        host.tap("好奇提问")
        host.waitUntil("the answer") { host.field.text.isNotEmpty() }
        assertEquals("【好奇提问】通用场景对对方说：嗨，想和你聊聊好奇提问～", host.field.text.toString())
    }

    @Test
    fun a18_phraseModeCommitsAStoredPhraseOnceLoggedIn() {
        // Logged out: the stored user is deleted and two phrases are seeded before the keyboard
        // starts.
        runBlocking(Dispatchers.IO) {
            db.userDao().deleteUserById(7)
            db.phraseDao().insertPhraseBatch(listOf(PhraseEntity(0, "你好"), PhraseEntity(1, "晚安")))
        }
        UserManager.user = null
        val host = KeyboardHost()
        host.tap("常用语")
        host.waitUntil("the phrases") { host.view<RecyclerView>(R.id.phrase_rv).childCount == 2 }
        host.tap("晚安")
        assertEquals("请去app登录后重试", ShadowToast.getTextOfLatestToast())
        // A refused phrase leaves the field empty.
        assertEquals("", host.field.text.toString())

        // logged in in the app, the keyboard shows again
        runBlocking(Dispatchers.IO) { db.userDao().saveUser(UserBean(7, loginStatus = 1)) }
        // Hiding and showing the window again is what makes the service pick up the newly stored
        // login.
        host.service.onWindowHidden()
        host.service.onWindowShown()
        host.waitUntil("login") { UserManager.isLogin() }
        host.idle(100)
        host.tap("常用语")
        host.waitUntil("the phrases") { host.view<RecyclerView>(R.id.phrase_rv).childCount == 2 }
        host.tap("晚安")
        assertEquals("晚安", host.field.text.toString())
    }

    @Test
    fun a19_editKeysDeleteClearAndSendInBothKeySets() {
        val host = KeyboardHost()
        val enter = mutableListOf<Int>()
        // Records the action of every Enter key event the field receives; returning false leaves
        // the field's own handling in place.
        host.field.setOnKeyListener { _, code, event -> if (code == KeyEvent.KEYCODE_ENTER) enter += event.action; false }
        for (mode in listOf("帮你回", "常用语")) {
            host.tap(mode)
            host.field.setText("你好😊")
            // The emoji is a surrogate pair, so the text is four UTF-16 units and index 4 is its
            // end. One delete press removes both units, leaving the first two characters.
            host.field.setSelection(4)
            host.tap(host.view<View>(R.id.delete_iv))
            assertEquals("你好", host.field.text.toString())
            enter.clear()
            host.tap(host.view<View>(R.id.send_rv))
            // Send delivers a single Enter press: a down event, then an up event.
            assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), enter)
            host.tap(host.view<View>(R.id.clear_tv))
            assertEquals("", host.field.text.toString())
        }
    }

    @Test
    fun a20_settingsAreStoredAndReachReplyAndPolish() {
        val host = KeyboardHost()
        host.waitUntil("the intimacy levels") { PreferenceMgr.getString("intimacy_list", "").isNotEmpty() }
        host.tap(host.view<View>(R.id.setting))
        val settings = host.view<ViewGroup>(R.id.container).getChildAt(1)
        // Re-read on each call, because choosing a scene tab replaces the type panel's child.
        val type = { host.view<ViewGroup>(R.id.setting_middle_type_container, settings).getChildAt(0) }
        // Collects the text of every TextView under the given id inside the current type panel.
        val tabs = { id: Int -> host.views(host.view(id, type())).filterIsInstance<TextView>().map { it.text.toString() } }

        host.selectTab("职场场景", settings)
        assertTrue(type() is KeyBoardSettingMiddleWorkTypeView)
        assertEquals(WORK_TYPE_LIST, tabs(R.id.intimacyTabLayout))
        host.selectTab("恋爱场景", settings)
        assertTrue(type() is KeyBoardSettingMiddleLoveTypeView)
        assertEquals(LOVE_TYPE_LIST, tabs(R.id.intimacyTabLayout))
        host.selectTab("女", settings)
        host.selectTab("热恋中", settings)
        host.tap(host.view<View>(R.id.emojSwitch, settings))
        host.tap(host.view<View>(R.id.replySwitch, settings))
        // The choices are stored as scene index 1, sex 1 and the chosen intimacy name, plus both
        // switches turned on.
        assertEquals(1, PreferenceMgr.getInt("reply_bottom_left_select_scene", 0))
        assertEquals(1, PreferenceMgr.getInt("reply_bottom_left_select_sex", 0))
        assertEquals("热恋中", PreferenceMgr.getString("love_type_qinmi", ""))
        assertTrue(PreferenceMgr.getBoolean("reply_bottom_contain_emoj", false) && PreferenceMgr.getBoolean("auto_send_click_phrase", false))
        host.tap(host.view<View>(R.id.backIv, settings))

        // female and any-sex styles of the love scene (the first nine of its order)
        val female = listOf("😘撩人", "🍬甜蜜", "😄幽默", "🐰软萌", "💃御姐", "💗关心", "🌙文艺")
        host.awaitEquals(female) { host.titles() }
        host.copy("在吗")
        host.tap(host.view<View>(R.id.paste_tv))
        // The reply now carries the chosen intimacy and refers to the other person as female.
        assertEquals("😘撩人，以「热恋中」的关系回复她的「在吗」：收到，我明白你的意思啦！", host.answer("😘撩人"))

        host.tap("帮润色")
        host.awaitEquals(female) { host.titles() }
        host.tap(host.view<View>(R.id.setting))
        host.selectTab("男", settings)
        host.tap(host.view<View>(R.id.backIv, settings))
        // Switching the sex to male swaps the fourth and fifth styles.
        host.awaitEquals(listOf("😘撩人", "🍬甜蜜", "😄幽默", "☀️暖男", "😎霸总", "💗关心", "🌙文艺")) { host.titles() }

        // a re-created keyboard shows the stored switches, and a tapped phrase is sent at once
        runBlocking(Dispatchers.IO) { db.phraseDao().insertPhraseBatch(listOf(PhraseEntity(0, "晚安"))) }
        // A second host builds a new activity, service and keyboard, so the switches must come
        // from storage.
        val again = KeyboardHost()
        again.tap(again.view<View>(R.id.setting))
        val selected = ContextCompat.getColor(again.service, R.color.switch_selected)
        for (id in listOf(R.id.emojSwitch, R.id.replySwitch)) {
            val switch = again.view<SwitchCompat>(id)
            // Each switch must be checked and show the selected track colour.
            assertTrue(switch.isChecked && switch.trackTintList?.defaultColor == selected)
        }
        again.tap(again.view<View>(R.id.backIv))
        val enter = mutableListOf<Int>()
        again.field.setOnKeyListener { _, code, event -> if (code == KeyEvent.KEYCODE_ENTER) enter += event.action; false }
        again.waitUntil("login") { UserManager.isLogin() }
        again.tap("常用语")
        again.waitUntil("the phrases") { again.view<RecyclerView>(R.id.phrase_rv).childCount == 1 }
        again.tap("晚安")
        assertEquals(listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), enter)
        // With auto-send on, a tapped phrase is committed and then followed by an Enter press.
        assertEquals("晚安\n", again.field.text.toString()) // the field takes the Enter press as a new line
    }
}
