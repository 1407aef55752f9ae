package com.evtevia.utils

import com.evtevia.utils.async.LightExecutor
import org.robolectric.RuntimeEnvironment

/** Starts the thread library as the app does (the app's own builder call, then init). */
fun initThreadLib(mainActivity: String = "com.obrato.photon.IndexActivity") {
    val params = ThreadLibInitParamsBuilder.instance().withConfigFlag(1).withExpFlag(0)
        .withMainActivityFullName(mainActivity).withIsDebugApp(true).withIsDebugMode(true).build()
    LightExecutor.init(RuntimeEnvironment.getApplication(), params!!)
}
