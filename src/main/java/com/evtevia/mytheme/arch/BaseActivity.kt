/*
 * Base activity that feeds its own lifecycle events into a BehaviorSubject for AutoDispose
 * scoping, installs a skin-aware layout inflater factory, sets up swipe-back and a toolbar, and
 * recolors the status bar when the skin changes. onCreate sets the inflater factory before
 * super.onCreate, then stores the SkinManager, creates the swipe-back helper, emits ON_CREATE and
 * listens for skin changes. finish() marks the activity as finishing and emits the remaining
 * PAUSE, STOP and DESTROY events at once, so the later framework callbacks skip emitting them
 * again. onDestroy releases the progress dialog, the action mode, the skin listener and the
 * toolbar.
 */
package com.evtevia.mytheme.arch

import android.content.Context
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import androidx.lifecycle.Lifecycle

import com.evtevia.mytheme.R
import com.evtevia.mytheme.SkinConfig
import com.evtevia.mytheme.SkinManager
import com.evtevia.mytheme.skin.SkinInflaterFactory
import com.evtevia.mytheme.utils.ProviderUtils
import com.evtevia.mytheme.utils.SkinResourcesUtils
import com.evtevia.mytheme.view.ProgressNormalDialog
import com.evtevia.mytheme.view.XYToolBar
import com.evtevia.mytheme.view.swipeback.SwipeBackActivityHelper
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes

import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject

/**
 * Activity 基类
 */
open class BaseActivity : AppCompatActivity(),ActivityLifecycleScopeProvider,
    SkinManager.OnSkinChangeListener {

    //region autodispose
    private val lifecycleSubject = BehaviorSubject.create<ActivityLifecycleScopeProvider.LifecycleEvent>()

    /**
     * Exposes the subject itself, so a subscriber gets the latest event and every later one.
     */
    override fun lifecycle(): BehaviorSubject<ActivityLifecycleScopeProvider.LifecycleEvent> =
        lifecycleSubject

    /**
     * Latest emitted event, or null before onCreate has emitted anything.
     */
    override fun peekLifecycle(): ActivityLifecycleScopeProvider.LifecycleEvent? =
        lifecycleSubject.value

    /**
     * AutoDispose resolves the scope from peekLifecycle() and correspondingEvents(), so a
     * subscription ends at the event that closes the one current when it was bound.
     */
    override fun requestScope(): CompletableSource = LifecycleScopes.resolveScopeFromLifecycle(this)

    override fun correspondingEvents(): CorrespondingEventsFunction<ActivityLifecycleScopeProvider.LifecycleEvent> = ProviderUtils.activityCorrespondingEvents()

    //endregion

    private var mSkinInflaterFactory: SkinInflaterFactory? = null
    /**
     * Null until onCreate runs swipeBackInit().
     */
    var mSwipeBackHelper: SwipeBackActivityHelper? = null
    private var mSkinManager: SkinManager? = null
    var mToolBar: XYToolBar? = null
    /**
     * Subclasses set this to false to keep changeStatusColor() from touching the status bar.
     */
    protected var handleStatusBar = true
    /**
     * Set by finish(); once true, onPause, onStop and onDestroy skip emitting, because finish()
     * has already emitted those events.
     */
    private var finishIsCalled = false
    /**
     * Returning true vetoes finish(); null means finish() is never intercepted.
     */
    private var finishInterceptor: ((Context) -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //此条判断必须放在super.onCreate前
        if (useSkinLayoutInflaterFactory()) {
            val layoutInflater = LayoutInflater.from(this)
            // The factory is kept for getInflaterFactory(). It must be on the inflater before
            // super.onCreate, because a LayoutInflater accepts only one Factory2 and AppCompat
            // tries to set its own during super.onCreate.
            mSkinInflaterFactory = SkinInflaterFactory(this, layoutInflater)
            //必须使用support 库包下的Factory2
            LayoutInflaterCompat.setFactory2(layoutInflater, mSkinInflaterFactory!!)
        }
        super.onCreate(savedInstanceState)
        // setSkinManager registers the activity only when it is already STARTED, which is never
        // true this early. Registration then happens on the first skin change.
        setSkinManager(SkinManager.getInstance(this))
        swipeBackInit()
        // Until this emission peekLifecycle() returns null, so an AutoDispose scope cannot resolve
        // before this point.
        lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_CREATE)
        mSkinManager?.addSkinChangeListener(this)
        // Applies the current skin's status bar color straight away instead of waiting for a
        // change.
        changeStatusColor()
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        // Skipped after finish(), which has already emitted PAUSE, STOP and DESTROY, so
        // subscribers never see an event twice.
        if(!finishIsCalled)
        lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        if(!finishIsCalled)
        lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        if(!finishIsCalled)
        lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY)

        // A dialog still showing would otherwise outlive the activity's window.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
        mActionMode?.finish()
        mSkinManager?.removeSkinChangeListener(this)
        // unRegister pairs with the register() calls made in setSkinManager and onSkinChange.
        mSkinManager?.unRegister(this)
        mToolBar = null
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        super.onActionModeStarted(mode)
        mActionMode = mode
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // Runs after every setContentView, so the toolbar is looked up again and the title is
        // reset to empty each time. A subclass calling initTopBar afterwards sets the real title.
        initTopBar("")
    }

    override fun finish() {

        // If the interceptor returns true, nothing below runs and the activity stays open. If it
        // returns false, or there is no interceptor, finishing goes on.
        if (finishInterceptor?.invoke(this) == true)
            return

        finishIsCalled = true

        // Emits the missing closing events in order so AutoDispose scopes end at once. For
        // example, a last event of ON_RESUME yields PAUSE, STOP, DESTROY, and a last event of
        // ON_STOP yields only DESTROY. A null value before onCreate emits nothing.
        peekLifecycle()?.let {
            when(it)
            {
                ActivityLifecycleScopeProvider.LifecycleEvent.ON_CREATE,ActivityLifecycleScopeProvider.LifecycleEvent.ON_START,ActivityLifecycleScopeProvider.LifecycleEvent.ON_RESUME ->
                {
                    lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_PAUSE)
                    lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_STOP)
                    lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY)
                }
                ActivityLifecycleScopeProvider.LifecycleEvent.ON_PAUSE -> {
                    lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_STOP)
                    lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY)
                }
                ActivityLifecycleScopeProvider.LifecycleEvent.ON_STOP -> {
                    lifecycleSubject.onNext(ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY)
                }
                ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY -> {}
            }
        }
        super.finish()
    }

    open fun getInflaterFactory(): SkinInflaterFactory? {
        return mSkinInflaterFactory
    }

    open fun getSkinManager(): SkinManager? {
        return mSkinManager
    }

    /**
     * Unregisters from any previous manager before swapping. The new manager gets register() only
     * when the activity is at least STARTED, so a call from onCreate just stores it.
     */
    open fun setSkinManager(skinManager: SkinManager?) {

        mSkinManager?.unRegister(this)
        mSkinManager = skinManager
        skinManager?.let {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                it.register(this)
            }
        }
    }

    /**
     * On each change this registers the activity again with the notifying manager and then
     * reapplies the status bar color. A destroyed activity ignores the event.
     */
    override fun onSkinChange(skinManager: SkinManager?, oldSkin: Int, newSkin: Int) {
        //Activity 已销毁时不再处理
        if (isDestroyed) {
            return
        }
        skinManager?.register(this)

        changeStatusColor()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mSwipeBackHelper?.onPostCreate()
    }

    /**
     * Falls back to the swipe-back helper's lookup when the content hierarchy has no match. The
     * result can still be null, since T allows null.
     */
    override fun <T : View?> findViewById(id: Int): T {
        var view: View? = super.findViewById<T>(id)
        if (view == null && mSwipeBackHelper != null) {
            view = mSwipeBackHelper!!.findViewById(id)
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        try {
            // The toolbar's up arrow arrives as android.R.id.home and goes to leftBtnHandle, which
            // finishes the activity by default.
            if (itemId == android.R.id.home) {
                leftBtnHandle()
                return true
            }
            //注: findViewById()是用于寻找我们设定的Menu的Actionview等
            val rightBtn = findViewById<View>(itemId)
            // Any menu item whose id matches a view is passed to rightBtnHandle(view), which only
            // reacts to R.id.right_btn.
            if (rightBtn != null) {
                rightBtnHandle(rightBtn)
            }
        } catch (ex: IllegalStateException) {
            //忽略 findViewById 抛出的 IllegalStateException
        }

        // Reached for every item except home, so super still sees items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Every subclass shows this menu unless it overrides the method; returning true is what
        // makes the menu display.
        menuInflater.inflate(R.menu.xhs_theme_main, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Lets the toolbar set up its menu views each time the menu is about to show.
        mToolBar?.menuInit()
        return super.onPrepareOptionsMenu(menu)
    }

    open fun getTopBar() = mToolBar

    protected open fun initTopBar(titleStrID: Int){
        initTopBar(getString(titleStrID))
    }

    protected open fun initTopBar(title: CharSequence?) {
        // The as? cast yields null when the layout lacks R.id.xhs_theme_actionBar or that view is
        // not an XYToolBar. In that case only the window title is set.
        mToolBar = findViewById<View>(R.id.xhs_theme_actionBar) as? XYToolBar
        if (mToolBar != null) {
            // Zero insets remove the toolbar's default start and end content padding.
            mToolBar?.setContentInsetsRelative(0, 0)
            setSupportActionBar(mToolBar)
            val actionBar = supportActionBar
            // Shows the up arrow, whose clicks come back as android.R.id.home in
            // onOptionsItemSelected.
            actionBar?.setDisplayHomeAsUpEnabled(true)
        }

        setTitle(title)
    }

    open fun setTopBarTitle(title: String) {
        mToolBar?.setTitle(title)
        // postInvalidate schedules a redraw and may be called off the UI thread.
        mToolBar?.postInvalidate()
    }

    //高度定制某些Activity不通用的，在onCreate中（super.onCreate之后）调用此方法
    protected open fun initUserDefinedTopBar(view: View) {
        // Finds the toolbar first so the custom view has something to attach to. Without
        // R.id.xhs_theme_actionBar in the layout, the next call does nothing.
        initTopBar("")
        mToolBar?.initUserDefinedTopBar(view)
    }

    protected open fun initRightBtn(isVisibility: Boolean,
                                    @DrawableRes background: Int) {
        mToolBar?.initRightBtn(isVisibility, background)
    }

    protected open fun initRightBtn(isVisibility: Boolean,
                                    buttonStrID: CharSequence?) {
        mToolBar?.initRightBtn(isVisibility, buttonStrID)
    }

    protected open fun initRightBtn(isVisibility: Boolean,
                                    buttonStrID: CharSequence?,
                                    @ColorRes colorID: Int) {
        // Only this overload wires a click callback to rightBtnHandle(). The drawable-only and
        // text-only overloads pass none.
        mToolBar?.initRightBtn(isVisibility, buttonStrID, colorID) {
            rightBtnHandle()
        }
    }
    /**
     * Empty hook for right-button clicks, reached from the toolbar callback or from a menu item
     * with id R.id.right_btn.
     */
    open protected fun rightBtnHandle() {}

    @JvmOverloads
    protected open fun initLeftBtn(isVisibility: Boolean,
                                   @DrawableRes background: Int = R.drawable.back_left_b) {
        mToolBar?.initLeftBtn(isVisibility, background)
    }

    open fun initLeftBtn(isVisibility: Boolean, buttonStrID: CharSequence?) {
        mToolBar?.initLeftBtn(isVisibility, buttonStrID){
            leftBtnHandle()
        }
    }

    /**
     * The default left-button and home action closes the activity, still subject to the finish
     * interceptor.
     */
    protected open fun leftBtnHandle() = finish()

    open fun rightBtnHandle(view: View) {
        if (view.id == R.id.right_btn)
            rightBtnHandle()
    }

    private fun swipeBackInit() {
        // Created after super.onCreate, so findViewById and onPostCreate can delegate to it from
        // then on.
        mSwipeBackHelper = SwipeBackActivityHelper(this)
        mSwipeBackHelper!!.onActivityCreate()
    }

    open fun getSwipeBackHelper(): SwipeBackActivityHelper? {
        return mSwipeBackHelper
    }

    open fun disableSwipeBack() {
        mSwipeBackHelper?.setEnableGesture(false)
    }

    open fun enableSwipeBack() {
        mSwipeBackHelper?.setEnableGesture(true)
    }

    open fun setFinishInterceptor(block: ((Context) -> Boolean)?) {
        finishInterceptor = block
    }

    /**
     * Does nothing unless SkinConfig allows status color changes and the subclass has left
     * handleStatusBar true.
     */
    open fun changeStatusColor() {
        if (SkinConfig.isCanChangeStatusColor() && handleStatusBar) {
            changeStatusColor(SkinResourcesUtils.getColorPrimaryDark())
        }
    }

    open fun changeStatusColor(color: Int) {

        // A color of 0 leaves the status bar unchanged.
        if (color == 0) {
            return
        }

        // A failure in setting the color or the icon mode is printed and swallowed, so onCreate
        // and skin changes go on.
        try {
            SkinResourcesUtils.setStatusBarBackground(this, color)
            if (SkinConfig.isDefaultSkin(this)) {
                //状态栏字体设置为深色
                SkinResourcesUtils.setLightMode(this)
            } else {
                //设置为白色字体
                SkinResourcesUtils.setDarkMode(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Read at the very start of onCreate, before super. Returning false skips the skin factory and
     * leaves getInflaterFactory() null.
     */
    open protected fun useSkinLayoutInflaterFactory() = true

    var mProgressDialog:ProgressNormalDialog? = null
    /**
     * Captured in onActionModeStarted so onDestroy can finish an action mode that is still open.
     */
    private var mActionMode: ActionMode? = null

    /**
     * Posts to the UI thread, so it may be called from any thread. The dialog is created once and
     * reused, and nothing happens once the activity is finishing or destroyed.
     */
    open fun showProgressDialog() {
        if (isFinishing)
            return
        runOnUiThread {
            if (mProgressDialog == null && !isDestroyed)
                mProgressDialog = ProgressNormalDialog.createDialog(this)

            if (mProgressDialog != null && !isDestroyed)
                mProgressDialog?.show()
        }
    }

    /**
     * Uses the same thread and lifecycle guards as showProgressDialog, and keeps the dialog object
     * for later reuse.
     */
    open fun hideProgressDialog() {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (mProgressDialog != null && mProgressDialog!!.isShowing && !isDestroyed) {
                mProgressDialog?.dismiss()
            }
        }
    }
}
