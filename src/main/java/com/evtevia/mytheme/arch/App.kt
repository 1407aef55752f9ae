/*
 * Base class whose four lifecycle hooks each receive the Application and do nothing unless a
 * subclass overrides them.
 */
package com.evtevia.mytheme.arch

import android.app.Application

abstract class App {

    val TAG = "APP_LAUNCH"

    open fun onCreate(app: Application) {

    }

    open fun onDelayCreate(app: Application) {

    }

    open fun onAsynCreate(app: Application) {

    }

    open fun onTerminate(app: Application) {

    }
}
