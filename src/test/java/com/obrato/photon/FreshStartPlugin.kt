package com.obrato.photon

import com.alibaba.android.arouter.core.LogisticsCenter
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Host part: Robolectric keeps one JVM (and its static state) for many tests, where a device starts
 * a new process each time. Before each test's IndexApplication is created, the Koin container of
 * the previous start is stopped, so startKoin runs as on a fresh process; so is ARouter's init
 * state, so ARouter.init takes the new Application and loads its tables and interceptors again.
 */
class FreshStartPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        for (name in listOf("launcher.ARouter", "launcher._ARouter", "core.InterceptorServiceImpl")) {
            val flag = if (name.endsWith("Impl")) "interceptorHasInit" else "hasInit"
            Class.forName("com.alibaba.android.arouter.$name").getDeclaredField(flag)
                .apply { isAccessible = true }.setBoolean(null, false)
        }
        LogisticsCenter.suspend()
    }
}
