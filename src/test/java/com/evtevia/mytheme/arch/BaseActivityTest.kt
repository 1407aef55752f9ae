/*
 * Robolectric tests of BaseActivity through HostActivity: the top bar, the progress dialog, edge
 * swipe-back, and AutoDispose scopes bound to a presenter, a fragment's view and an activity. Each
 * test gets a fresh activity brought up by setup, and idle runs the main looper one second ahead
 * so posted work and animations finish before the checks. ViewFragment supplies a fragment with a
 * real view for the scope test.
 */
package com.evtevia.mytheme.arch

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtevia.mytheme.R
import com.evtevia.mytheme.view.XYToolBar
import com.evtevia.mytheme.view.swipeback.SwipeBackLayout
import com.uber.autodispose.AutoDispose
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration

/**
 * Minimal BaseFragment whose plain View gives it a view lifecycle for AutoDispose to bind to.
 */
class ViewFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    /**
     * setup takes the activity through create, start and resume, so its content is laid out.
     */
    private val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
    private val activity = controller.get()

    /**
     * Moves the main looper clock one second ahead, running every message that falls due in that
     * time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** M6: the top bar is found, titled, its right button calls back and home finishes the screen. */
    @Test
    fun toolbarShowsTitleRightButtonAndHomeFinishes() {
        // Lets work posted during setup run before the top bar is looked up.
        idle()
        activity.setTopBarTitle("Settings")
        val bar = activity.getTopBar()!!
        assertEquals("Settings", bar.titleView.text.toString())
        var saved = false
        // The returned view must be a TextView with the given text, and clicking it must run the
        // lambda.
        val right = bar.initRightBtn(true, "Save", R.color.xhsTheme_colorRed) { saved = true }
        right.performClick()
        assertTrue(saved)
        assertEquals("Save", (right as TextView).text.toString())

        // RoboMenuItem stands for a home press without a real menu.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)

        // a top bar built in code has its title too
        val inCode = XYToolBar(activity)
        // After a measure pass, the title of a toolbar built in code must be its direct child.
        inCode.measure(0, 0)
        assertTrue(inCode.titleView.parent === inCode)
    }

    /** M7: the progress dialog shows with its message and hides again. */
    @Test
    fun progressDialogShowsMessageAndHides() {
        activity.showProgressDialog()
        idle()
        // Idling after show is what lets the dialog exist and be showing here.
        val dialog = activity.mProgressDialog!!
        dialog.setMessage("Loading")
        assertTrue(dialog.isShowing)
        // The message set must reach the layout's id_tv_loadingmsg.
        assertEquals("Loading", dialog.findViewById<TextView>(R.id.id_tv_loadingmsg).text.toString())
        activity.hideProgressDialog()
        idle()
        assertFalse(dialog.isShowing)
    }

    /**
     * Sends a down at x 2, ten moves 16 ms apart ending at 2 + toX, then an up at 176 ms, all at y
     * 300; starting 2 px in puts the touch on the left edge. Example: width 1000 gives toX 600 and
     * moves at x 62, 122 and so on up to 602.
     */
    private fun dragFromLeftEdge(layout: SwipeBackLayout, toX: Float) {
        val start = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 2f, 300f, 0))
        for (i in 1..10) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, 2f + toX * i / 10, 300f, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, 2f + toX, 300f, 0))
        idle()
    }

    /** M8: a drag from the left edge slides the screen away and finishes it; not while swipe-back is off. */
    @Test
    fun edgeSwipeFinishesTheActivityUnlessDisabled() {
        idle()
        val layout = activity.findViewById<View>(R.id.swipe) as SwipeBackLayout
        // A positive width shows layout has happened, which the drag distances rely on.
        assertTrue(layout.width > 0)

        activity.disableSwipeBack()
        // A drag across 60 % of the width with swipe-back off must leave the activity running.
        dragFromLeftEdge(layout, layout.width * 0.6f)
        assertFalse(activity.isFinishing)

        activity.enableSwipeBack()
        dragFromLeftEdge(layout, layout.width * 0.6f)
        // The same drag with swipe-back on must finish the activity once the looper is idled.
        assertTrue(activity.isFinishing)
    }

    /** M9: subscriptions bound to a presenter, a fragment's view or the activity end with that lifecycle. */
    @Test
    fun subscriptionsEndWithTheirLifecycle() {
        // dispatch must be implemented, but an empty one is enough since only the presenter's
        // scope is used.
        val presenter = object : BasePresenter() {
            override fun <T> dispatch(action: Action<T>) {}
        }
        val toPresenter = PublishSubject.create<Int>()
        toPresenter.`as`(AutoDispose.autoDisposable(presenter)).subscribe()
        // Ending the presenter's scope must dispose the subscription, leaving the subject with no
        // observer.
        presenter.destroy()
        assertFalse(toPresenter.hasObservers())

        val fragment = ViewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val toView = PublishSubject.create<Int>()
        toView.`as`(AutoDispose.autoDisposable(fragment)).subscribe()
        assertTrue(toView.hasObservers())
        // Detach destroys the fragment's view but keeps the fragment, showing the scope follows
        // the view.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertFalse(toView.hasObservers())

        val toActivity = PublishSubject.create<Int>()
        toActivity.`as`(AutoDispose.autoDisposable(activity)).subscribe()
        assertTrue(toActivity.hasObservers())
        // Destroy is reached through pause and stop, the order the lifecycle requires.
        controller.pause().stop().destroy()
        assertFalse(toActivity.hasObservers())
    }
}
