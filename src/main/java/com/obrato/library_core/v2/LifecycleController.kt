/*
 * Makes a controller a LifecycleOwner whose registry follows attach and detach. onAttach moves it
 * through create, start and resume, and onDetach moves it through pause, stop and destroy unless
 * it is already destroyed. LiveData observed through observe and AutoDispose scopes from
 * safetyScopeProvider are both tied to that registry. observe also records each pair so onDetach
 * can remove them all.
 */
package com.obrato.library_core.v2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obrato.library_core.coroutie.CoroutineController
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

abstract class LifecycleController<P: Presenter, C : Controller<P, C, L>, L : Linker<C, L, *>> : CoroutineController<P, C, L>(), LifecycleOwner
{
    private val lifecycleRegistry = LifecycleRegistry(this)

    // Created on first access, from this owner's lifecycle.
    val safetyScopeProvider: ScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onAttach(savedInstanceState: Bundle?)
    {
        super.onAttach(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onDetach()
    {
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED)
        {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        observers.forEach { it.first.removeObserver(it.second) }
        observers.clear()
        super.onDetach()
    }

    private val observers = mutableListOf<Pair<LiveData<Any?>, Observer<Any?>>>()

    // LiveData delivers to the observer only while the registry is at least STARTED, which is
    // between onAttach and onDetach.
    fun <T> observe(imageData: LiveData<T>, observer: Observer<T>)
    {
        imageData.observe(this, observer)
        // Widening to Any? lets pairs of any T share one list, and since generics are erased
        // nothing is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        observers.add((imageData to observer) as Pair<LiveData<Any?>, Observer<Any?>>)
    }
}
