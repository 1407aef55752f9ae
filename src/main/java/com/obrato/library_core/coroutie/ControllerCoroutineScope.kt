/*
 * Ties a coroutine scope to a controller's lifecycle. The scope cancels itself on creation if the
 * controller is already detached. Once registered, it watches the lifecycle stream and, on DETACH,
 * cancels itself and clears the controller's cached scope.
 */
package com.obrato.library_core.coroutie

import com.obrato.library_core.v2.Controller

import io.reactivex.disposables.Disposable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ControllerCoroutineScope(
    private val controller: CoroutineController<*, *, *>,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    private var disposable: Disposable? = null

    init {
        // A cancelled job also keeps register's launch body from running, so a scope cancelled
        // here stays cached in the controller.
        if (controller.peekLifecycle() == Controller.ControllerLifecycleEvent.DETACH) {
            this.coroutineContext.cancel()
        }
    }

    fun register() {
        launch(Dispatchers.Main.immediate) {
            if (controller.peekLifecycle() == Controller.ControllerLifecycleEvent.DETACH) {
                this@ControllerCoroutineScope.coroutineContext.cancel()
                // Clearing the cache lets the next controllerScope read build a new scope.
                controller.internalScopeRef.set(null)
            } else {
                addObserver()
            }
        }
    }

    private fun addObserver() {
        disposable = controller.lifecycle().subscribe({
            if (it == Controller.ControllerLifecycleEvent.DETACH) {
                coroutineContext.cancel()
                controller.internalScopeRef.set(null)
                disposable?.dispose()
            }
        }, {

        })
    }
}
