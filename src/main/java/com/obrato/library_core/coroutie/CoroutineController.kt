/*
 * Gives each controller a lazily built coroutine scope on the main thread that ends at detach.
 */
package com.obrato.library_core.coroutie

import com.obrato.library_core.v2.Controller
import com.obrato.library_core.v2.Linker
import com.obrato.library_core.v2.Presenter

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class CoroutineController<P : Presenter, C : Controller<P, C, L>, L : Linker<C, L, *>> :
    Controller<P, C, L>() {
    /**
     * Holds the current ControllerCoroutineScope, or null before first use and after a detach
     * clears it.
     */
    internal var internalScopeRef = AtomicReference<Any>()

    /**
     * 获取一个协程scope，
     * 备注：该scope在组件 detach 的时候自动销毁，
     * 若组件已经 detach，则返回的scope为已销毁状态， 所有协程不会被调度
     */
    val controllerScope: ControllerCoroutineScope
        get() {
            while (true) {
                internalScopeRef.get()?.let {
                    return it as ControllerCoroutineScope
                }
                val coroutineScope =
                    ControllerCoroutineScope(this, SupervisorJob() + Dispatchers.Main.immediate)
                // If another thread stored a scope first, this one is dropped unregistered and the
                // loop returns the stored one, so only the stored scope subscribes to the
                // lifecycle.
                if (internalScopeRef.compareAndSet(null, coroutineScope)) {
                    coroutineScope.register()
                    return coroutineScope
                }
            }
        }
}
