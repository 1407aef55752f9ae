/*
 * Launches the app as a device user would, and prints the visible text of each screen it reaches.
 * Screens are opened from intents. The main looper is advanced by fixed delays, or polled with
 * real sleeps until the home screen's loading view is gone. The home tabs are clicked in turn. For
 * each tab the test prints the resumed fragment's texts, then the bottom-bar labels, with the
 * selected label in brackets. Last, the keyboard service is created by hand, bound to a focused
 * EditText, and its input view is added to a window and printed.
 */
package com.obrato.photon

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.obrato.photon.service.MFJPKeyBoardService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.solrorix.common.R as CR

/**
 * The start command (README), not a test: `mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`.
 * Robolectric creates IndexApplication from the manifest, StandInServerPlugin has the stand-in server
 * listening at photon.api.baseUrl; this opens the launcher activity, agrees to the privacy dialog, switches
 * the home tabs and opens the keyboard over a text field, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("== ${app.javaClass.simpleName}, server ${System.getProperty("photon.api.baseUrl")}")

        // The package manager's launch intent names the launcher activity, and that activity is
        // opened.
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle(300)
        val dialog = ShadowDialog.getLatestDialog()
        show("${splash.javaClass.simpleName}: ${dialog.javaClass.simpleName}", dialog.window!!.decorView)
        dialog.findViewById<View>(R.id.agreeBtn).performClick()
        idle(300)

        // The activity the splash started after the agree click, opened with that same intent.
        val home = open(shadowOf(splash).nextStartedActivity) as FragmentActivity
        // A missing loading view yields null, which is not false, so polling goes on until the
        // view exists and is hidden.
        waitUntil { home.findViewById<View>(R.id.loadingView)?.isShown == false }
        // Home comes twice, so the last pass checks the return to the first tab.
        for ((name, tab) in listOf("home" to CR.id.keyboard_layout, "phrases" to CR.id.phrase_layout,
                "profile" to CR.id.profile_layout, "home" to CR.id.keyboard_layout)) {
            home.findViewById<View>(tab).performClick()
            idle(1000)
            // Only the fragment of the clicked tab is expected to be resumed.
            val page = home.supportFragmentManager.fragments.first { it.isResumed }
            show("${home.javaClass.simpleName} tab $name: ${page.javaClass.simpleName}", page.requireView())
            val selected = home.getColor(com.obrato.resources.R.color.mfjp_select_color)
            // A label is bracketed when its text colour equals the selected colour.
            println("   bottom bar: " + listOf(CR.id.keyboard_text, CR.id.phrase_text, CR.id.profile_text).joinToString(" | ") {
                home.findViewById<TextView>(it).run { if (currentTextColor == selected) "[$text]" else "$text" } })
        }

        val editor = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(editor)
        editor.setContentView(field)
        field.requestFocus()
        val service = Robolectric.buildService(MFJPKeyBoardService::class.java).create().get()
        val info = EditorInfo()
        (service.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(info), info)
        val keyboard = service.onCreateInputView()
        service.getSystemService(WindowManager::class.java)
            .addView(keyboard, WindowManager.LayoutParams().apply { flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE })
        service.onWindowShown()
        idle(2000)
        show("${service.javaClass.simpleName}: ${keyboard.javaClass.simpleName} over ${field.javaClass.simpleName}", keyboard)
    }

    private fun open(intent: Intent): Activity {
        // The intent must name a component. Its class is loaded by that name.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Moves the main looper's clock forward by ms, running the tasks that become due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper (network and database answers come back on it) until [done] or 10 s. */
    private fun waitUntil(done: () -> Boolean) {
        // Gives up after 10 s. The caller then goes on as if the condition held.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle(20)
            // A real sleep lets background threads post their answers between looper runs.
            Thread.sleep(20)
        }
    }

    /**
     * Prints a header line, then each visible text indented on its own line.
     */
    private fun show(screen: String, root: View) = println("== $screen\n" + texts(root).joinToString("\n") { "   $it" })

    private fun texts(v: View): List<String> = when {
        // Views that are hidden or have no visible area add nothing, and neither do their
        // children.
        !v.isShown || !v.getGlobalVisibleRect(Rect()) -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        // Newlines become " / " so each text stays on one line. Blank texts are dropped.
        v is TextView -> listOf(v.text.toString().replace("\n", " / ")).filter { it.isNotBlank() }
        else -> emptyList()
    }
}
