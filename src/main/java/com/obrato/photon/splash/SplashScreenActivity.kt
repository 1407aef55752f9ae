/*
 * Splash screen that hides the action bar and system bars, then shows a privacy dialog until the
 * user accepts it. On later launches it goes straight to IndexActivity. All delayed work runs on
 * one Handler: hide after onPostCreate, the dialog 300 ms after hide, and navigation 300 ms after
 * agreement. Agreeing stores a preference flag, and disagreeing just finishes. onDestroy clears
 * the handler and closes a dialog still on screen.
 */
package com.obrato.photon.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import com.solrorix.common.base.BaseActivity
import com.solrorix.common.mmkv.PreferenceMgr
import com.obrato.library_core.v2.ViewLinker
import com.obrato.photon.databinding.ActivitySplashScreenBinding
import com.obrato.photon.home.IndexActivity

class SplashScreenActivity : BaseActivity(), SplashScreenDialogClickListener {

    companion object {
        private const val UI_ANIMATION_DELAY = 300
        private const val SPLASH_SCREEN_DIALOG_SHOW = "splash_screen_dialog_show"
    }

    /**
     * Uses the looper of the thread that constructs the activity. The !! throws if that thread has
     * none.
     */
    private val hideHandler = Handler(Looper.myLooper()!!)
    private lateinit var fullscreenContent: ImageView
    private lateinit var binding: ActivitySplashScreenBinding
    private var isFullscreen: Boolean = false

    @Suppress("InlinedApi")
    private val hideRunnable = Runnable { hide() }

    /** 隐私政策Dialog  */
    private val msgDialogLazy = lazy { SplashScreenDialog(this) }
    /**
     * Reads through msgDialogLazy, whose isInitialized lets onDestroy skip building a dialog only
     * to dismiss it.
     */
    private val msgDialog: SplashScreenDialog by msgDialogLazy
    /**
     * Sets the listener on every show. Dismissing clears it, so a dismissed dialog no longer calls
     * back into this activity.
     */
    private val dialogRunnable = Runnable {
        msgDialog.setOnConfirmClickListener(this)
        msgDialog.setOnDismissListener { msgDialog.removeOnConfirmClickListener() }
        msgDialog.show()
    }

    /**
     * Shared by the agree path so that navigating and finishing happen in one step.
     */
    private val gotoIndexRunnable = Runnable {
        startActivity(Intent(this@SplashScreenActivity, IndexActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        isFullscreen = true

        fullscreenContent = binding.fullscreenContent as ImageView
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() right after the activity has been created.
        delayedHide(0)
    }

    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        isFullscreen = false

        // Hide the status and navigation bar
        fullscreenContent.run {
            // On API 30 and up the bars are hidden through WindowInsetsController, and the ?.
            // skips this when the view has none. Older versions use the system UI visibility
            // flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            } else {
                @Suppress("DEPRECATION")
                systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }

        //判断是否第一次启动
        val isOneShow = PreferenceMgr.getBoolean(SPLASH_SCREEN_DIALOG_SHOW, true)
        // A missing key reads as true, so the dialog shows until the user agrees. The flag is
        // written on agreement, so later launches go straight to IndexActivity.
        if (isOneShow) {
            // Removing any pending post first keeps at most one dialog show queued if hide runs
            // again.
            hideHandler.removeCallbacks(dialogRunnable)
            hideHandler.postDelayed(dialogRunnable, UI_ANIMATION_DELAY.toLong())
        } else {
            // Unlike the agree path, navigation here is immediate, with no 300 ms delay.
            startActivity(Intent(this@SplashScreenActivity, IndexActivity::class.java))
            finish()
        }
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Even with a delay of 0, hide runs on a later pass of the message loop, after
        // onPostCreate has returned.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, delayMillis.toLong())
    }

    //同意进入应用
    override fun onConfirmClick() {
        // Stored before dismissing, so the next launch's hide takes the IndexActivity branch.
        PreferenceMgr.putBoolean(SPLASH_SCREEN_DIALOG_SHOW, false)
        msgDialog.dismiss()
        // A second agree within the debounce gap would otherwise queue navigation twice.
        hideHandler.removeCallbacks(gotoIndexRunnable)
        hideHandler.postDelayed(gotoIndexRunnable, UI_ANIMATION_DELAY.toLong())
    }

    //不同意退出应用
    override fun onDisagreeClick() {
        // The flag stays unset, so the next launch shows the dialog again.
        msgDialog.dismiss()
        finish()
    }

    override fun onDestroy() {
        // Passing null drops every pending runnable, so no dialog show or IndexActivity start
        // fires after destruction.
        hideHandler.removeCallbacksAndMessages(null)
        // Dismissing here stops a dialog that is still showing from outliving its activity.
        if (msgDialogLazy.isInitialized() && msgDialog.isShowing) {
            msgDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * No linker is given to BaseActivity, since this screen builds its views through view binding.
     */
    override fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *>? {
        return null
    }
}
