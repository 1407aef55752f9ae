/*
 * Drives IndexActivity under Robolectric through the scene tabs, the scene editor, the phrase list
 * and the profile rows, and checks each screen against what Room holds. Each test starts from an
 * emptied database and from startHome, which returns only once the tab layout has tabs, since the
 * scene data arrives asynchronously. Background answers are delivered on the paused main looper,
 * so every wait alternates running that looper with real sleeps. Gestures are built from
 * MotionEvents, with looper time advanced between them so long-press and animation timers can
 * fire. storedOrder flattens a scene's stored JSON order into emoji-plus-name strings that compare
 * directly with the on-screen titles.
 */
package com.obrato.photon.home

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.drakeet.multitype.MultiTypeAdapter
import com.evtevia.widgets.XYTabLayout
import com.evtevia.widgets.dialog.ButtonType
import com.evtevia.widgets.dialog.XYAlertDialog
import com.evtevia.widgets.toast.XHSToast
import com.google.gson.Gson
import com.obrato.photon.R
import com.obrato.photon.complaint.ComplaintActivity
import com.obrato.photon.edit_scene.EditSceneActivity
import com.obrato.photon.home.scene.SceneAdapter
import com.obrato.photon.home.web.WebViewActivity
import com.obrato.photon.login.LoginActivity
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.SceneEntity
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.model.UserBean
import com.solrorix.common.service.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

/** The home pages A5, A7, A8, A9 and A11, each started from IndexActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    /**
     * Getters rather than stored values, so each access reads the application and the database
     * instance current at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDataBase.getInstance()

    /**
     * Room rejects clearAllTables on the main thread, which is the test thread here, so it runs on
     * a worker thread that is joined before the test continues.
     */
    @Before
    fun freshInstall() = thread { db.clearAllTables() }.join()

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then; with 0 it
     * runs only the tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Polls for up to 10 s of wall time and returns the first non-null value; after the deadline
     * it throws IllegalStateException("timed out").
     */
    private fun <T> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10000
        while (true) {
            // Runs due main-looper tasks first, so results that background threads posted back are
            // applied before get reads them.
            idle()
            get()?.let { return it }
            // Checked after get, so a value that arrives right at the deadline is still returned.
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // A real sleep, because network and Room work run on other threads that the looper
            // idle does not advance.
            Thread.sleep(10)
        }
    }

    private fun startHome(): ActivityController<IndexActivity> {
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        // A tab count above zero is the readiness signal: the tabs are filled only once the scene
        // data has arrived.
        waitFor { home.get().findViewById<XYTabLayout>(R.id.tabLayout).tabCount.takeIf { it > 0 } }
        return home
    }

    /**
     * Reads only attached children, that is, the rows currently laid out. With nine styles on the
     * first page all of them are attached (a5 asserts 9).
     */
    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    /**
     * single() throws unless the query yields exactly one row, so each scene type must have
     * exactly one stored order. Each row's data is a JSON array of SceneEntity.
     */
    private fun storedOrder(scene: String) = runBlocking {
        db.sceneDao().getOrderedSceneDataByType(scene).map { row ->
            Gson().fromJson(row.data, Array<SceneEntity>::class.java).map { it.emoji + it.name }
        }.single()
    }

    /**
     * Clicks the main button of the most recent dialog. It throws if that dialog is not an
     * XYAlertDialog or has no such button.
     */
    private fun pressDialogButton() =
        (ShadowDialog.getLatestDialog() as XYAlertDialog).getBtn(ButtonType.NORMALMAIN)!!.performClick()

    /** A finger on the item at [from]: a long press picks it up and moves it past the item at [to] (later in the list). */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // Every event of one gesture shares this down time, as a single touch sequence requires.
        val down = SystemClock.uptimeMillis()
        val a = list.findViewHolderForAdapterPosition(from)!!.itemView
        val b = list.findViewHolderForAdapterPosition(to)!!.itemView
        // The finger moves from the centre of a past the centre of b, overshooting by a quarter of
        // the item's size. Example: a at y=0, b at y=100, height 100 gives y = 50 + (100 +
        // 25)·step, so 175 at step 1, which is 25 px past b's centre at 150.
        fun touch(action: Int, step: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            a.x + a.width / 2f + (b.x - a.x + a.width / 4f) * step, a.y + a.height / 2f + (b.y - a.y + a.height / 4f) * step, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Holding for a second lets the long-press timeout elapse, so the list's drag handling
        // picks up the item before any move arrives.
        idle(1000)
        // Four moves, each after 20 ms of looper time, so the event times advance and the drag
        // follows in steps.
        for (step in 1..4) {
            touch(MotionEvent.ACTION_MOVE, step / 4f)
            idle(20)
        }
        touch(MotionEvent.ACTION_UP, 1f)
        // Lets the drop animation and any save started by the drop run.
        idle(1000)
    }

    /** A finger swipes the item at [position] to the left, across most of the list's width. */
    private fun swipeLeft(list: RecyclerView, position: Int) {
        val down = SystemClock.uptimeMillis()
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        // x runs from 0.9 to 0.1 of the item's width at its vertical centre. With width 1000 the
        // positions are 900, 700, 500, 300 and 100.
        fun touch(action: Int, step: Float) = list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
            action, item.width * (0.9f - 0.8f * step), item.y + item.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..4) {
            // Idling before each move gives every event a later time, so the swipe has a velocity.
            idle(20)
            touch(MotionEvent.ACTION_MOVE, step / 4f)
        }
        touch(MotionEvent.ACTION_UP, 1f)
        // Lets the swipe-away animation and the deletion it triggers finish.
        idle(1000)
    }

    @Test
    fun a5_sceneTabsAndPagesComeFromTheServerAndAreStored() {
        val homeController = startHome()
        val home = homeController.get()
        val tabs = home.findViewById<XYTabLayout>(R.id.tabLayout)
        // The tab titles must appear in the order the scene data lists them.
        assertEquals(listOf("通用场景", "恋爱场景", "职场场景"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val pages = home.findViewById<ViewPager>(R.id.sceneViewPager).adapter as SceneAdapter
        // requireView throws unless page 0's fragment has already built its view, which
        // startHome's wait ensures.
        val firstPage = pages.getItem(0).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // each page shows the first nine styles of its scene, kept in Room as that scene's order
        assertEquals(storedOrder("通用场景"), titles(firstPage))
        // The scene's full style list ends with a style that is not among the nine stored in its
        // order; a7 later adds that style through the panel.
        assertEquals("📐理性", runBlocking { db.sceneDao().getSceneDataByName("通用场景") }.last().let { it.emoji + it.name })
        assertEquals(9, titles(firstPage).size)

        // retrying the load shows the same pages once
        home.findViewById<View>(R.id.loadingFailedView).performClick()
        // Once the loading view is no longer visible, the retried load has been applied.
        waitFor { home.findViewById<View>(R.id.loadingView).takeIf { it.visibility != View.VISIBLE } }
        // Still three tabs and three pages after the retry, so a second load replaces the content
        // rather than adding to it.
        assertEquals(3, tabs.tabCount)
        assertEquals(3, pages.count)

        // a home screen that Android makes again keeps each scene page's styles
        val shown = titles(firstPage)
        // recreate destroys the activity and builds a new one from its saved state, including the
        // pager's fragments.
        homeController.recreate()
        val again = waitFor {
            // Looked up through the new activity, because the old views are gone; the wait ends
            // when the restored page has rows.
            homeController.get().findViewById<ViewPager>(R.id.sceneViewPager).findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount > 0 }
        }
        assertEquals(shown, titles(again))
    }

    @Test
    fun a7_editSceneRouteOpensWithTheStylesAndStoresTheEditedOrder() {
        val homeController = startHome()
        val home = homeController.get()
        home.findViewById<View>(R.id.editKeyBoardTv).performClick()
        // Pausing and stopping home mirrors what Android does when the editor covers it.
        homeController.pause().stop()
        // The editor is built from the intent that the tap started, so it receives the extras that
        // home passed. The wait covers an intent that is recorded only after queued tasks run.
        val edit = Robolectric.buildActivity(EditSceneActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        val list = edit.findViewById<RecyclerView>(R.id.sceneRecyclerView)
        idle()
        val shown = titles(list)
        assertEquals(storedOrder("通用场景"), shown)

        // drag the first style past the second, then remove the third
        drag(list, 0, 1)
        // After the drag, the first two styles are swapped; the order is written asynchronously,
        // hence the wait.
        waitFor { storedOrder("通用场景").takeIf { it == listOf(shown[1], shown[0]) + shown.drop(2) } }
        // The cover on the third row removes that style.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.cover).performClick()
        // The final expected order. With shown = s0..s8 it is s1, s0, s3..s8, then the left-out
        // style: nine entries.
        val edited = listOf(shown[1], shown[0]) + shown.drop(3) + "📐理性"
        // Before the panel step, the stored order is the expected order without its last entry.
        waitFor { storedOrder("通用场景").takeIf { it == edited.dropLast(1) } }
        // add the style left out through the panel, and confirm on closing it
        edit.findViewById<View>(R.id.floatingAddBtn).performClick()
        idle(1000)
        val panel = edit.findViewById<RecyclerView>(R.id.panelRv)
        (0 until panel.childCount).map { panel.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_scene_name).text == "📐理性" }.performClick()
        edit.findViewById<View>(R.id.panelCloseIv).performClick()
        // Closing a panel with a change asks for confirmation; the main button saves the change.
        pressDialogButton()
        waitFor { storedOrder("通用场景").takeIf { it == edited } }
        waitFor { XHSToast.getToastText().takeIf { it == "保存成功！" } }

        // a stored style deselected in the panel leaves the list and the stored order
        edit.findViewById<View>(R.id.floatingAddBtn).performClick()
        idle(1000)
        (0 until panel.childCount).map { panel.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_scene_name).text == edited[0] }.performClick()
        // Unlike the add above, no dialog button is pressed, yet the removal is expected to be
        // stored.
        edit.findViewById<View>(R.id.panelCloseIv).performClick()
        val kept = edited.drop(1)
        waitFor { storedOrder("通用场景").takeIf { it == kept } }
        waitFor { titles(list).takeIf { it == kept } }

        // back home, the page shows the stored order
        edit.finish()
        // Restarting and resuming the same home instance makes its page read the stored order
        // again.
        homeController.restart().resume()
        val firstPage = ((home.findViewById<ViewPager>(R.id.sceneViewPager).adapter as SceneAdapter)
            .getItem(0).requireView().findViewById<RecyclerView>(R.id.recyclerView))
        waitFor { titles(firstPage).takeIf { it == kept } }

        // a scene without styles is not let through
        ARouter.getInstance().build("/activity/index/edit_scene").withString("CURRENT_SCENE_NAME", "通用场景")
            .withParcelableArray("CURRENT_SCENE_DATA_LIST", arrayOf()).navigation()
        waitFor { XHSToast.getToastText().takeIf { it == "不满足跳转条件" } }
        // The editor's intent was already consumed at the start of this test, so null means the
        // refused route started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun a8_phrasesAreAddedReorderedAndSwipedAwayInRoom() {
        val home = startHome().get()
        home.findViewById<View>(com.solrorix.common.R.id.phrase_layout).performClick()
        val list = waitFor { home.findViewById<RecyclerView>(R.id.phraseRecyclerView)?.takeIf { it.childCount > 0 } }
        // Phrase texts in the order queryAll returns them.
        fun stored() = runBlocking { db.phraseDao().queryAll().map { it.phrase } }
        // A fresh install seeds 16 phrases; the test waits until exactly that many are stored.
        val seeded = waitFor { stored().takeIf { it.size == 16 } }
        fun add(text: String) {
            // Lets earlier work settle before the next tap opens a new dialog.
            idle(1000)
            home.findViewById<View>(R.id.tvNewAdd).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(com.solrorix.common.R.id.editText).setText(text)
            dialog.findViewById<View>(com.solrorix.common.R.id.tvConfirm).performClick()
        }
        // Whitespace only; the wait that follows proves that only the second phrase was stored.
        add("   ") // an empty phrase is not added
        add("周末一起爬山吧")
        waitFor { stored().takeIf { it == seeded + "周末一起爬山吧" } }
        // The list's adapter ends with the new entity.
        assertEquals("周末一起爬山吧", list.adapter!!.let { (it as MultiTypeAdapter).items.last() as PhraseEntity }.phrase)

        drag(list, 0, 1)
        // The first two seeded phrases are swapped and the new phrase stays last.
        val reordered = listOf(seeded[1], seeded[0]) + seeded.drop(2) + "周末一起爬山吧"
        waitFor { stored().takeIf { it == reordered } }
        // swiping the new phrase away deletes only it
        list.scrollToPosition(16)
        idle()
        swipeLeft(list, 16)
        waitFor { stored().takeIf { it == reordered.dropLast(1) } }
        // Back to the 16 seeded rows.
        assertEquals(16, list.adapter!!.itemCount)
    }

    @Test
    fun a9_profileRowsOpenTheirPagesAndCopyTheWeChatId() {
        val home = startHome().get()
        home.findViewById<View>(com.solrorix.common.R.id.profile_layout).performClick()
        // With no stored user, the profile shows the login row and hides the logout row.
        val login = waitFor { home.findViewById<View>(R.id.loginLayout) }
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.logoutLayout).visibility)
        login.performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the start
        // caused by the click before it.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.privacyAgreementLl).performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://docs.example/wiki/privacy-agreement", it.getStringExtra("url"))
        }
        home.findViewById<View>(R.id.complaintLayout).performClick()
        assertEquals(ComplaintActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // This row copies an id to the clipboard and shows a platform Toast (read through
        // ShadowToast), unlike the XHSToast messages checked elsewhere.
        home.findViewById<View>(R.id.vx).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("AB1234CD", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun a11_logoutRemovesTheStoredUserAndSwapsTheRows() {
        // The user is stored both in Room and in UserManager before home starts, so the profile
        // opens in the logged-in state.
        val user = UserBean(3, phoneNumber = "13800000003", loginStatus = 1)
        runBlocking { db.userDao().saveUser(user) }
        UserManager.user = user
        val home = startHome().get()
        home.findViewById<View>(com.solrorix.common.R.id.profile_layout).performClick()
        val logout = waitFor { home.findViewById<View>(R.id.logoutLayout) }
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.loginLayout).visibility)
        logout.performClick()
        // Logging out goes through a confirmation dialog.
        pressDialogButton()
        waitFor { XHSToast.getToastText().takeIf { it == "退出登录成功" } }
        // Logout clears the stored user and the in-memory one, then swaps the two rows'
        // visibility.
        assertNull(runBlocking { db.userDao().getLastLoginUser() })
        assertNull(UserManager.user)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.loginLayout).visibility)
        assertEquals(View.GONE, logout.visibility)
    }
}
