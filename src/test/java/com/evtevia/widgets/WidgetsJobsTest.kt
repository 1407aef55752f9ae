/*
 * Drives ten widget jobs of the library through public entry points, inside one Robolectric
 * activity per test. setUp must run first: it points the utility and skin singletons at the
 * application, and runs io-scheduled Rx work on the calling thread. It also builds a
 * Material-themed activity whose content is a FrameLayout root. Posted work only happens when a
 * test runs the paused main looper through idle or idleFor. Scheduler overrides are undone in
 * tearDown, so they don't carry into the next test.
 */
package com.evtevia.widgets

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Looper
import java.time.Duration
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.evtevia.mytheme.SkinConfig
import com.evtevia.mytheme.SkinManager
import com.evtevia.widgets.adapter.AdapterItemView
import com.evtevia.widgets.adapter.CommonRvAdapter
import com.evtevia.widgets.adapter.SimpleHolderAdapterItem
import com.evtevia.widgets.adapter.ViewHolder
import com.evtevia.widgets.anim.AhriAnimation
import com.evtevia.widgets.anim.AnimRes
import com.evtevia.widgets.dialog.XYAlertDialog
import com.evtevia.widgets.floatlayer.FloatWindowManager
import com.evtevia.widgets.floatlayer.mask.MaskingView
import com.evtevia.widgets.floatlayer.utils.FloatViewUtils
import com.evtevia.widgets.floatlayer.viewer.TipFloatWindow
import com.evtevia.widgets.operatelistdialog.OperateListLayoutFactory
import com.evtevia.widgets.progressbtn.CircularProgressBtn
import com.evtevia.widgets.recyclerviewwidget.FootViewProvider
import com.evtevia.widgets.recyclerviewwidget.FootViewType
import com.evtevia.widgets.recyclerviewwidget.LoadMoreRecycleView
import com.evtevia.widgets.recyclerviewwidget.decoration.GridSpacingItemDecoration
import com.evtevia.widgets.tips.XYNotification
import com.evtevia.widgets.toast.XHSToast
import com.facebook.drawee.backends.pipeline.Fresco
import com.obrato.utils_library.utils.XYUtilsCenter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowToast

/** Jobs W1–W10 of com.evtevia.widgets, each through its public entry. */
@RunWith(RobolectricTestRunner::class)
class WidgetsJobsTest {
    /**
     * Rebuilt before each test, so widgets never share an activity across tests.
     */
    private lateinit var activity: Activity
    /**
     * The content view that tests attach their widgets to.
     */
    private lateinit var root: FrameLayout

    @Before
    fun setUp() {
        XYUtilsCenter.init(RuntimeEnvironment.getApplication())
        // Installs the skin manager with global skin apply, which the themed widgets read as they
        // inflate.
        SkinManager.install(RuntimeEnvironment.getApplication(), SkinConfig.SkinConfigBuilder().isGlobalSkinApply(true).context(RuntimeEnvironment.getApplication()))
        // Trampoline runs io work at once on the subscribing thread, so results are in place
        // before the next assertion.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Material widgets such as the tab layouts need a MaterialComponents theme on the
        // activity.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        root = FrameLayout(activity)
        activity.setContentView(root)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Runs every main-looper task that is due now, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun w1_toastShowsTheTextAfterThePost() {
        XHSToast.showToastDark("saved")
        // The text is recorded at the call, but the toast itself only appears once the post runs.
        assertEquals("saved", XHSToast.getToastText())
        idle()
        // The shown toast's view is a TextView with the same text.
        assertEquals("saved", (ShadowToast.getLatestToast().view as TextView).text.toString())
        XHSToast.showToast("")
        // An empty text leaves the last text in place.
        assertEquals("saved", XHSToast.getToastText())
    }

    @Test
    fun w2_alertDialogButtonCallsItsListenerAndDismisses() {
        Fresco.initialize(activity)
        var which = -1
        // The main button is given a listener that records the which value it reports.
        XYAlertDialog.Builder(activity).setTitle("Delete?")
            .setMainNormalButton("OK", DialogInterface.OnClickListener { _, w -> which = w })
            .setSecNormalButton("Cancel", DialogInterface.OnClickListener { _, _ -> })
            .show()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("Delete?", dialog.findViewById<TextView>(R.id.title).text.toString())
        dialog.findViewById<TextView>(R.id.main_normal_btn).performClick()
        idle()
        // The main button reports 2 as its which, and the click also dismisses the dialog.
        assertEquals(2, which)
        assertFalse(dialog.isShowing)

        // a shown dialog takes a second button and keeps its first
        XYAlertDialog.Builder(activity).setMainNormalButton("OK", DialogInterface.OnClickListener { _, _ -> }).show()
        val shown = ShadowDialog.getLatestDialog() as XYAlertDialog
        // Adding a button after show must update the live layout without touching the main button.
        shown.setSecNormalButton("Later")
        assertEquals("OK", shown.findViewById<TextView>(R.id.main_normal_btn)!!.text.toString())
        assertEquals("Later", shown.findViewById<TextView>(R.id.sec_normal_btn)!!.text.toString())
    }

    @Test
    fun w3_tipFloatsAtTheAnchorView() {
        val anchor = TextView(activity).apply { text = "anchor" }
        // The anchor gets a real 200 by 80 size. The tip places itself against that view.
        root.addView(anchor, 200, 80)
        idle()
        // The tip is built with infinite and no dimming. Even so, the test expects one MaskingView
        // on the decor view while it shows.
        val tip = TipFloatWindow.Builder<View>(anchor, "w3").anchor(4).content("first tip").infinite().dim(false, 0).create()
        tip.show()
        idle()
        // shown after the delay of its show level (500 ms by default)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(tip.isShowing)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals("first tip", popup.contentView.findViewById<TextView>(R.id.tv_tipview).text.toString())
        val decor = activity.window.decorView as ViewGroup
        // Counts MaskingView children of the decor view at the moment the lambda is called. That
        // lets one lambda be read before and after destroy.
        val masks = { (0 until decor.childCount).count { decor.getChildAt(it) is MaskingView } }
        assertEquals(1, masks())
        tip.destroy()
        idle()
        assertEquals(0, masks()) // the dimming mask goes with the tip
        // a caller's layout is inflated into the tip, not read as a string
        val layoutTip = FloatWindowManager.createTip(anchor, "w3-layout", R.layout.widgets_toast_layout, null)
        layoutTip.show()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val layoutPopup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(layoutPopup.contentView.findViewById<View>(R.id.widgets_toast_identifier))
        assertEquals(View.GONE, layoutPopup.contentView.findViewById<View>(R.id.tv_tipview).visibility)
    }

    @Test
    fun w4_notificationBannerShowsTitleAndContent() {
        Fresco.initialize(activity)
        val clock = TestScheduler()
        // A TestScheduler stands in for computation, so the banner's timer fires only when
        // triggerActions is called.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        XYNotification.XYNotificationBuilder().title("New message").content("hello").build()
            .showNotification(RuntimeEnvironment.getApplication())
        // Real time lets the other executor subscribe to the timer before its actions are
        // triggered.
        Thread.sleep(300) // the timer is subscribed on the notification executor
        // Runs actions due at the scheduler's current virtual time, with no time advanced.
        clock.triggerActions()
        idle()
        // The banner is the last view added to the activity's window manager.
        val banner = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last()
        assertEquals("hello", banner.findViewById<TextView>(R.id.xy_notification_content).text.toString())
    }

    @Test
    fun w5_loadMoreFiresWhenTheLastItemShowsAndGridSpacingSplitsTheGap() {
        val list = LoadMoreRecycleView(activity)
        root.addView(list, 300, 400)
        // Forty rows far overflow a 400 px list, so the last row is off screen at first.
        list.adapter = TextAdapter((1..40).map { "row $it" })
        var loads = 0
        list.setOnLastItemVisibleListener { loads++ }
        list.layout(0, 0, 300, 400)
        idle()
        // A 10,000 px scroll reaches the end. The listener should fire exactly once, not once per
        // row passed.
        list.scrollBy(0, 10_000)
        idle()
        assertEquals(1, loads)
        // Clearing the adapter must work and leave the list without one.
        list.adapter = null // as a screen does when its view goes
        assertNull(list.adapter)

        // the scene grid: 3 columns, 30 px, one header row without spacing
        val grid = RecyclerView(activity)
        grid.layoutManager = androidx.recyclerview.widget.GridLayoutManager(activity, 3)
        // The arguments are 3 columns, a 30 px gap, no outer edge, and 1 header.
        grid.addItemDecoration(GridSpacingItemDecoration(3, 30, false, 1))
        grid.adapter = TextAdapter((0..6).map { "$it" })
        root.addView(grid, 300, 400)
        grid.layout(0, 0, 300, 400)
        val lm = grid.layoutManager!!
        // For each of the first seven children, lists its left, right and top decoration.
        val gaps = (0..6).map { grid.getChildAt(it) }.map { listOf(lm.getLeftDecorationWidth(it), lm.getRightDecorationWidth(it), lm.getTopDecorationHeight(it)) }
        // The expected values count columns from the position after the header, as (position - 1)
        // % 3. Position 1 sits in column 0: left 30*0/3 = 0, right 30 - 30*1/3 = 20. Position 2
        // gives 10 and 10, position 3 gives 20 and 0. Position 4 opens the second row, so its top
        // is 30. The header gets 0 on every side.
        assertEquals(listOf(listOf(0, 0, 0), listOf(0, 20, 0), listOf(10, 10, 0), listOf(20, 0, 0), listOf(0, 20, 30)), gaps.take(5))

        // the empty footer shows what its provider was given
        @Suppress("UNCHECKED_CAST")
        val footers = FootViewProvider(activity, TextAdapter(listOf()) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        footers.configEmptyView("nothing yet", R.drawable.widgets_xyvg_placeholer_no_comment)
        footers.showView(FootViewType.EMPTY_VIEW)
        // The footer's holder view shows the text passed to configEmptyView.
        assertEquals("nothing yet", footers.getFootView().itemView.findViewById<TextView>(R.id.mEmptyDesc).text.toString())
    }

    @Test
    fun w6_adapterBindsEachItemAndReportsTheClickedOne() {
        val list = RecyclerView(activity)
        list.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
        root.addView(list, 300, 400)
        val adapter = TextAdapter(listOf("a", "b", "c"))
        var clicked: Any? = null
        // The listener gets the model and its position. They are joined as "model@position" so one
        // value can be checked.
        adapter.setOnItemClickListener { _, model, position -> clicked = "$model@$position" }
        list.adapter = adapter
        list.layout(0, 0, 300, 400)
        idle()
        assertEquals("b", (list.getChildAt(1) as TextView).text.toString())
        // Clicking the third child should report its item "c" and position 2.
        list.getChildAt(2).performClick()
        assertEquals("c@2", clicked)
    }

    @Test
    fun w7_tabLayoutFollowsThePagerAndReportsItsTabs() {
        val themed = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        // The pager is given a generated id before it is wired to the tabs.
        val pager = ViewPager(themed).apply { id = View.generateViewId() }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, o: Any) = view === o
            override fun instantiateItem(container: ViewGroup, position: Int) = View(themed).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
            // Titles "page 0" to "page 2" become the tab texts when the tabs are set up from the
            // pager.
            override fun getPageTitle(position: Int) = "page $position"
        }
        val tabs = XYTabLayout(themed)
        root.addView(tabs); root.addView(pager)
        tabs.setupWithViewPager(pager)
        val selected = mutableListOf<String>()
        tabs.addOnTabSelectedListener(object : XYTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XYTabLayout.Tab) { selected += "${tab.position}:${tab.text}" }
            override fun onTabUnselected(tab: XYTabLayout.Tab) {}
            override fun onTabReselected(tab: XYTabLayout.Tab) {}
        })
        // Selecting tab 2 should notify the listener once and move the pager to item 2.
        tabs.getTabAt(2)!!.select()
        assertEquals(listOf("2:page 2"), selected)
        assertEquals(2, pager.currentItem)
        // The new size only shows in the tab's TextView after a measure. Hence the measure call
        // before the size is read.
        tabs.setTabTextSize(10f)
        tabs.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
        val tabView = tabs.getTabAt(0)!!.view
        // Takes the first TextView child of the tab's view, whatever other children it has.
        val text = (0 until tabView.childCount).map { tabView.getChildAt(it) }.filterIsInstance<TextView>().first()
        assertEquals(10f, text.textSize)
        // the float tips find a tab's view through its mView field
        var prepared: View? = null
        // The callback is posted, so the prepared view is set only after idle.
        FloatViewUtils.prepareView(tabs.getTabAt(1)) { prepared = it }
        idle()
        assertEquals(tabs.getTabAt(1)!!.view, prepared)

        // AutoWidthTabLayout recolours its tab texts when the pager moves
        val auto = AutoWidthTabLayout(themed)
        root.addView(auto)
        // Gray marks unselected tabs and red the selected one.
        auto.setTabTextColors(Color.GRAY, Color.RED)
        auto.setupWithViewPager(pager)
        pager.currentItem = 1
        // Moving the pager to item 1 should make only tab 1's custom TextView red.
        assertEquals(listOf(Color.GRAY, Color.RED, Color.GRAY), (0..2).map { (auto.getTabAt(it)!!.customView as TextView).currentTextColor })
    }

    @Test
    fun w8_imageViewRequestsTheUrlAsACircle() {
        Fresco.initialize(activity)
        val image = XYImageView(activity)
        root.addView(image, 40, 40)
        // Fresco must already be initialized, because the view builds a controller for the URL.
        image.setImageInfo(ImageInfo("https://example.invalid/a.png", 40, 40, ImageStyle.CIRCLE))
        assertTrue(image.hierarchy.roundingParams!!.roundAsCircle)
        assertNotNull(image.controller)
    }

    @Test
    fun w9_likeViewStartsWithTheUnselectedImage() {
        val like = LottieAnimationView(activity)
        AhriAnimation.getInstance().setAnimation4View(activity, like, AnimRes.LIKE_BIG)
        // The like view's starting drawable is the unselected image resource of LIKE_BIG.
        assertEquals(AnimRes.LIKE_BIG.unselectImageRes, shadowOf(like.drawable).createdFromResId)
    }

    @Test
    fun w10_operateListProgressButtonAndBadge() {
        var code = 0
        // The callback receives the id of the clicked entry. The first entry should be copy.
        val menu = OperateListLayoutFactory.createChattingMsgDialog(activity) { code = it }
        assertEquals(activity.getString(R.string.widgets_common_copy), (menu.getChildAt(0) as TextView).text)
        menu.getChildAt(0).performClick()
        assertEquals(R.id.widgets_common_btn_copy, code)

        val button = CircularProgressBtn(activity)
        // At 50 the button is disabled. It becomes enabled only at 100.
        button.setProgress(50)
        assertFalse(button.isEnabled)
        button.setProgress(100)
        assertTrue(button.isEnabled)

        val target = View(activity)
        root.addView(target)
        val badge = NewBadgeView(activity, target)
        // The badge takes the target's place under root. The target moves into the same new parent
        // as the badge.
        assertTrue(badge.parent !== root && target.parent === badge.parent)

        // a badge placed in a row keeps the row's params
        val row = LinearLayout(activity)
        root.addView(row)
        // This badge has no target. It is added like a plain child of the row.
        val inRow = NewBadgeView(activity)
        row.addView(inRow)
        inRow.show()
        row.measure(0, 0)
        // After show and a measure, the badge still has the row's LinearLayout params.
        assertTrue(inRow.layoutParams is LinearLayout.LayoutParams)

        // a toolbar built in code measures with its title
        val bar = XYToolBar(activity)
        bar.measure(0, 0)
        // The title view's parent must be the toolbar itself after a measure.
        assertTrue(bar.findViewById<View>(R.id.tv_title).parent === bar)

        // a count too long for its fixed width is shrunk at the next measure
        val count = SizeAdjustingTextView(activity)
        // A fixed 100 px width with wrap-content height.
        root.addView(count, 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        count.text = "1"
        root.measure(exactly(300), exactly(400))
        root.layout(0, 0, 300, 400)
        // The size for a one-digit count, read after the first measure and layout.
        val fullSize = count.textSize
        // Two hundred digits cannot fit 100 px, so the next measure should lower the text size.
        count.text = "9".repeat(200)
        root.measure(exactly(300), exactly(400))
        assertTrue(count.textSize < fullSize)

        // a prepared video sets the view's height, and a texture made again before any player gets a new surface
        val video = CustomVideoView(activity)
        root.addView(video, 720, 100)
        video.measure(exactly(720), exactly(100))
        video.layout(0, 0, 720, 100)
        // A player reporting a 1920 by 1080 video, with no real media behind it.
        video.onPrepared(object : MediaPlayer() {
            override fun getVideoWidth() = 1920
            override fun getVideoHeight() = 1080
        })
        // Height follows the video's aspect ratio at the view's 720 px width: 720 * 1080 / 1920 =
        // 405.
        assertEquals(405, video.layoutParams.height)
        assertTrue(video.isLayoutRequested)
        val second = SurfaceTexture(2)
        // The first texture is made available and destroyed before any player is set.
        SurfaceTexture(1).let { first -> video.onSurfaceTextureAvailable(first, 720, 405); video.onSurfaceTextureDestroyed(first) }
        video.onSurfaceTextureAvailable(second, 720, 405)
        // Reads the private surface field by reflection to see which texture it wraps.
        val surface = CustomVideoView::class.java.getDeclaredField("surface").apply { isAccessible = true }.get(video) as Surface
        // The surface must wrap the second texture, not the destroyed first one.
        assertTrue(shadowOf(surface).surfaceTexture === second)
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * A one-type test adapter over a mutable copy of the given strings.
     */
    private class TextAdapter(items: List<String>) : CommonRvAdapter<String>(items.toMutableList()) {
        override fun getItemType(t: String?) = 0
        override fun createItem(type: Int): AdapterItemView<*> = object : SimpleHolderAdapterItem<String>() {
            // A layout id of 0 is returned because the row view is built in code below.
            override fun getLayoutResId() = 0
            override fun getLayoutView(context: android.content.Context, parent: ViewGroup?) = TextView(context)
            override fun onBindDataView(viewHolder: ViewHolder, data: String, position: Int) {
                (viewHolder.convertView as TextView).text = data
            }
        }
    }
}
