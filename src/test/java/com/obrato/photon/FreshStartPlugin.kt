package com.obrato.photon

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Host part: Robolectric keeps one JVM (and its static state) for many tests, where a device starts
 * a new process each time. Before each test's IndexApplication is created, the Koin container of
 * the previous start is stopped, so startKoin runs as on a fresh process.
 */
class FreshStartPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
