/*
 * Base fragment that scopes RxJava work to its lifecycle for AutoDispose and tells registered
 * listeners when it becomes visible or hidden. The attach, view-created, destroy-view and detach
 * callbacks push events into a BehaviorSubject, which requestScope, lifecycle and peekLifecycle
 * read. Visibility comes from two sources: resume and pause, and setUserVisibleHint. A fragment
 * whose hint was never set counts as visible. It also owns a lazily created progress dialog, which
 * is dismissed on every pause.
 */
package com.evtevia.mytheme.arch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.evtevia.mytheme.arch.FragmentLifecycleScopeProvider.LifecycleEvent
import com.evtevia.mytheme.utils.ProviderUtils
import com.evtevia.mytheme.view.ProgressNormalDialog
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject

open class BaseFragment : Fragment(), FragmentLifecycleScopeProvider {

    private var mProgressDialog: ProgressNormalDialog? = null

    /**
     * Replays only the latest event, so peekLifecycle returns null until onAttach has run.
     */
    private val lifecycleSubject = BehaviorSubject.create<LifecycleEvent>()

    private var mIsResume = false
    var mIsViewCreated = false
    private var mIsFragmentVisibleToUser = false
    /**
     * Set to true on the first setUserVisibleHint call and never reset, so from then on visibility
     * follows only the last hint.
     */
    private var mIsUserVisibleHintValid = false

    /**
     * Every access synchronizes on the list itself, and callbacks iterate a copy, so a listener
     * can remove itself during a callback.
     */
    private val fragmentVisibleListeners = ArrayList<FragmentVisibleListener>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(LifecycleEvent.ON_ATTACH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(LifecycleEvent.ON_VIEW_CREATED)
        mIsViewCreated = true
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        // A pager page whose hint is false gets no event here, while a fragment whose hint was
        // never set gets visible true.
        if (mIsFragmentVisibleToUser || !mIsUserVisibleHintValid) { // 这里兼容非懒加载的fragment，该类fragment可能从来不会回调setUserVisibleHint方法
            collectFragmentVisibleListeners()?.forEach {
                it.onFragmentVisibleChange(this, true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
        hideProgressDialog()
        if (mIsFragmentVisibleToUser || !mIsUserVisibleHintValid) {
            collectFragmentVisibleListeners()?.forEach {
                it.onFragmentVisibleChange(this, false)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This is set before listeners run, but the visible flag is set after them, so
        // isVisibleToUser inside a callback still reports the previous hint. Listeners fire on
        // every call, even when the value repeats or the fragment is not resumed.
        mIsUserVisibleHintValid = true
        if (isVisibleToUser) {
            collectFragmentVisibleListeners()?.forEach {
                it.onFragmentVisibleChange(this, true)
            }
            mIsFragmentVisibleToUser = true
        } else {
            collectFragmentVisibleListeners()?.forEach {
                it.onFragmentVisibleChange(this, false)
            }
            mIsFragmentVisibleToUser = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycleSubject.onNext(LifecycleEvent.ON_DESTROY_VIEW)
        mIsViewCreated = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // After destroy no listener is notified again, even if the same instance is reused.
        synchronized(fragmentVisibleListeners) {
            fragmentVisibleListeners.clear()
        }
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleSubject.onNext(LifecycleEvent.ON_DETACH)
    }

    override fun getLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The host activity's inflater is used, and the !! throws if the fragment is not attached.
        return activity!!.layoutInflater
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    override fun lifecycle(): BehaviorSubject<LifecycleEvent> {
        return lifecycleSubject
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> {
        return ProviderUtils.fragmentCorrespondingEvents()
    }

    override fun peekLifecycle(): LifecycleEvent? {
        return lifecycleSubject.value
    }

    fun isVisibleToUser(): Boolean {
        // Visible when no hint was ever given, or when the last hint was true.
        return !mIsUserVisibleHintValid || mIsFragmentVisibleToUser
    }

    fun addOnFragmentVisibleListener(listener: FragmentVisibleListener) {
        synchronized(fragmentVisibleListeners) {
            fragmentVisibleListeners.add(listener)
        }
    }

    fun removeOnFragmentVisibleListener(listener: FragmentVisibleListener) {
        synchronized(fragmentVisibleListeners) {
            fragmentVisibleListeners.remove(listener)
        }
    }

    private fun collectFragmentVisibleListeners(): Array<FragmentVisibleListener>? {
        return synchronized(fragmentVisibleListeners) {
            // An empty list yields null rather than an empty array, so callers skip it with ?.
            if (fragmentVisibleListeners.size > 0) fragmentVisibleListeners.toTypedArray() else null
        }
    }

    /**
     * 当前的fragment是否在显示状态
     */
    protected fun isShow(): Boolean {
        // Requires both resumed and visible, so a resumed pager page with a false hint is not
        // shown.
        return mIsResume && isVisibleToUser()
    }

    open fun showProgressDialog() {
        if (activity != null && !activity!!.isFinishing) {
            // The dialog is shown only while the view exists, the fragment is visible and still
            // attached, and it is not being removed.
            if (mIsViewCreated && isVisibleToUser() && isAdded && !isDetached && !isRemoving) {
                // Created once and reused for later calls.
                if (mProgressDialog == null) {
                    mProgressDialog = ProgressNormalDialog.createDialog(activity)
                }
                mProgressDialog!!.show()
            }
        }
    }

    open fun hideProgressDialog() {
        if (activity != null) {
            // Checks whether the dialog is showing first, and ignores an IllegalArgumentException
            // from dismiss.
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                try {
                    mProgressDialog!!.dismiss()
                } catch (ignore: IllegalArgumentException) {
                }
            }
        }

    }
}
