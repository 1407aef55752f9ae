/*
 * Presenter base whose lifecycle has only two states, so work bound through requestScope ends when
 * destroy runs. Subclasses handle actions through dispatch.
 */
package com.evtevia.mytheme.arch

import com.evtevia.mytheme.arch.PresenterLifecycleScopeProvider.LifecycleEvent
import com.evtevia.mytheme.utils.ProviderUtils
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopes
import io.reactivex.CompletableSource
import io.reactivex.subjects.BehaviorSubject

abstract  class BasePresenter:PresenterLifecycleScopeProvider {
    /**
     * Starts as ACTIVE, so a scope can be requested right after construction and peekLifecycle
     * never returns null.
     */
    private val lifecycleSubject = BehaviorSubject.createDefault(LifecycleEvent.ACTIVE)
    override fun peekLifecycle(): LifecycleEvent? {
        return lifecycleSubject.value
    }

    override fun lifecycle(): BehaviorSubject<LifecycleEvent> {
        return lifecycleSubject
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<LifecycleEvent> {
        return ProviderUtils.presenterCorrespondingEvents()
    }

    override fun requestScope(): CompletableSource {
        return LifecycleScopes.resolveScopeFromLifecycle(this)
    }

    abstract fun <T>dispatch(action: Action<T>)


    open fun destroy(){
        // An override that skips super never emits INACTIVE, and streams scoped to this presenter
        // keep running.
        lifecycleSubject.onNext(LifecycleEvent.INACTIVE)
    }
}
