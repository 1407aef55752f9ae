/*
 * Connects the activity's back-press dispatch to a controller's Rx lifecycle. Back presses with an
 * empty fragment back stack go through a PublishSubject to block. Both that subscription and the
 * detach watcher are auto-disposed by the controller's own scope. The cast requires the controller
 * to also be a LifecycleScopeProvider.
 */
package com.solrorix.common.ext

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.obrato.library_core.v2.Controller
import com.obrato.library_core.v2.LifecycleController
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.subjects.PublishSubject

/**
 * Registers a back-press callback tied to this controller: pops the fragment back stack
 * when possible, otherwise runs [block]. The callback is removed when the controller detaches.
 */
fun LifecycleController<*, *, *>.obtainBackPressedCallback(
    activity: FragmentActivity,
    enable:Boolean = true,
    block:()->Unit
): OnBackPressedCallback {
    // Routing block through the subject lets AutoDispose cut it off when the controller's scope
    // ends, even if the callback is still registered.
    val subject = PublishSubject.create<Unit>()
    // enable only sets the initial state; callers can toggle isEnabled on the returned callback.
    val callback = object : OnBackPressedCallback(enable) {
        override fun handleOnBackPressed() {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
            } else {
                subject.onNext(Unit)
            }
        }
    }
    val provider: ScopeProvider = this as LifecycleScopeProvider<*>
    subject.`as`(AutoDispose.autoDisposable(provider)).subscribe { block() }

    lifecycle().filter { it==Controller.ControllerLifecycleEvent.DETACH }
        .`as`(AutoDispose.autoDisposable(provider))
        .subscribe { callback.remove() }

    // Passing the activity as lifecycle owner also removes the callback when the activity is
    // destroyed.
    activity.onBackPressedDispatcher.addCallback(activity,callback)
    return callback
}
