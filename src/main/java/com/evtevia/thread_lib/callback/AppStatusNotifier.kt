/*
 * init attaches an observer to the ProcessLifecycleOwner lifecycle, dispatched through
 * @OnLifecycleEvent for ON_START and ON_STOP, which fire when the whole process enters foreground
 * or background.
 */
package com.evtevia.thread_lib.callback

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

object AppStatusNotifier{
    fun init() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onAppForeground() {
            }
            
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onAppBackground() {
            }
        })
    }
}
