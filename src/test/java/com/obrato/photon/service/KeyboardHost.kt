package com.obrato.photon.service

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import com.obrato.photon.service.view.KeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Host part of the keyboard tests: the app with a text field (the editor) and the calls Android makes on
 * an input method: bind the field's input connection, create the input view, show it in the IME window
 * (the host adds that window itself: its token comes from the system's window manager, which
 * Robolectric doesn't run), then onWindowShown.
 */
class KeyboardHost {
    val field: EditText
    val service: MFJPKeyBoardService = Robolectric.buildService(MFJPKeyBoardService::class.java).create().get()
    val keyboard: KeyboardView

    init {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().windowFocusChanged(true).get()
        field = EditText(activity)
        activity.setContentView(field)
        field.requestFocus()
        val info = EditorInfo()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        keyboard = service.onCreateInputView() as KeyboardView
        service.getSystemService(WindowManager::class.java).addView(keyboard, WindowManager.LayoutParams().apply { flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE })
        service.onWindowShown()
        idle()
    }

    fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds (network and database answers come back on it). */
    fun waitUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            idle(20)
            Thread.sleep(5)
        }
    }

    /** Waits for [read] to give [expected] (a list refreshed by a query, say). */
    fun <T> awaitEquals(expected: T, read: () -> T) {
        val deadline = System.currentTimeMillis() + 10_000
        while (read() != expected && System.currentTimeMillis() < deadline) {
            idle(20)
            Thread.sleep(5)
        }
        assertEquals(expected, read())
    }

    /** A tap, after the keys' debounce time. */
    fun tap(view: View) {
        idle(300)
        view.performClick()
        idle()
    }

    fun tap(text: String, root: View = keyboard) = tap(text(text, root))

    fun text(text: String, root: View = keyboard): TextView =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: error("no view shows $text")

    fun <T : View> view(id: Int, root: View = keyboard): T = root.findViewById(id)

    /** The panel shown in a container of the keyboard. */
    fun panel(containerId: Int): View? = view<ViewGroup>(containerId).getChildAt(0)

    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
