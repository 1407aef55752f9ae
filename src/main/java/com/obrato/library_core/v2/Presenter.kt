/*
 * Exposes a presenter's load cycle as an AutoDispose scope backed by a BehaviorSubject.
 * dispatchLoad emits LOAD, runs didLoad, then emits LOADED. dispatchUnload runs willUnload before
 * emitting UNLOAD, so subscriptions bound in either hook are still live while it runs.
 */
package com.obrato.library_core.v2

import com.obrato.library_core.LCBDebugLog
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.subjects.BehaviorSubject

abstract class Presenter : LifecycleScopeProvider<Presenter.LifecycleEvent>
{
    enum class LifecycleEvent {
        LOAD,
        LOADED,
        UNLOAD
    }

    /**
     * Replays the latest event to each new subscriber.
     */
    private val lifecycleSubject: BehaviorSubject<LifecycleEvent> = BehaviorSubject.create()

    override fun lifecycle(): BehaviorSubject<LifecycleEvent> = lifecycleSubject

    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> =
        CorrespondingEventsFunction<LifecycleEvent> { when (it) {
                // A subscription bound while the last event is LOAD or LOADED is disposed at
                // UNLOAD, and binding after UNLOAD throws.
                LifecycleEvent.LOADED,
                LifecycleEvent.LOAD -> LifecycleEvent.UNLOAD
                else -> throw LifecycleEndedException("Cannot bind outside lifecycle.")
            }
        }

    /**
     * This is null until the first dispatchLoad.
     */
    override fun peekLifecycle(): LifecycleEvent? = lifecycleSubject.value

    fun dispatchLoad()
    {
        LCBDebugLog.d("$this dispatchLoad")
        lifecycleSubject.onNext(LifecycleEvent.LOAD)
        didLoad()
        lifecycleSubject.onNext(LifecycleEvent.LOADED)
    }

    fun dispatchUnload()
    {
        LCBDebugLog.d("$this dispatchUnload")
        willUnload()
        lifecycleSubject.onNext(LifecycleEvent.UNLOAD)
    }

    protected open fun didLoad()
    {
        LCBDebugLog.d("$this didLoad")
    }

    protected open fun willUnload()
    {
        LCBDebugLog.d("$this willUnload")
    }
}
