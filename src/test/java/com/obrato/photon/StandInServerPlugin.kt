package com.obrato.photon

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.server.StandInServer
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI

/**
 * Host part: ApiManager reads photon.api.baseUrl once per JVM, and Robolectric runs many tests in that
 * JVM. Before each test a stand-in server listens at that address: started on a free loopback port when
 * none is set, started again on the set port when a test class has stopped its own.
 */
class StandInServerPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val port = System.getProperty("photon.api.baseUrl")?.let { URI(it).port } ?: 0
        try {
            val server = StandInServer.start(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
            System.setProperty("photon.api.baseUrl", "http://localhost:${server.address.port}/")
        } catch (e: BindException) {
            // one listens there already
        }
    }
}
