package com.evtevia.utils.adapter

import android.app.Application

/**
 * The thread library's utilities centre. The debug switches are the thread library's own
 * (LightExecutor.init sets them from ThreadLibInitParams); the Application is the one held by
 * utils_library's XYUtilsCenter, which this object hands on to.
 */
object XYUtilsCenter {

    /** Debug mode of the thread library (ThreadLibInitParams.isDebugMode). */
    @JvmField
    @Volatile
    var isDebug: Boolean = false

    /** Whether the app is a debug build (ThreadLibInitParams.isDebugApp). */
    @JvmField
    @Volatile
    var isDebugApp: Boolean = false

    /** ThreadLibInitParams.expOptCallback. */
    @JvmField
    @Volatile
    var callbackOpt: Boolean = false

    /**
     * Setting it initialises utils_library's XYUtilsCenter with this Application (nothing happens
     * when that one already holds it).
     */
    var application: Application
        @JvmName("application") get() = com.obrato.utils_library.utils.XYUtilsCenter.getApp()
        set(value) = com.obrato.utils_library.utils.XYUtilsCenter.init(value)

    @JvmStatic
    fun getApp(): Application = application

    @JvmStatic
    fun getApplication(): Application? = application
}
