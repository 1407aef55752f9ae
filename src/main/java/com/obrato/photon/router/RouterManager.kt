/*
 * Holds route paths and intent-extra keys, and turns an arbitrary caller object into a Context
 * before running a navigation action. resultJump accepts a support or platform Fragment, an
 * Activity or any Context. If none yields a Context, it logs and reports through the optional
 * callback; otherwise it runs the action at once on the calling thread. startActivity posts the
 * launch to the UI thread. It uses startActivityForResult for attached fragments and for
 * activities, and adds FLAG_ACTIVITY_NEW_TASK for any other Context.
 */
package com.obrato.photon.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.solrorix.common.utils.UIHandler
import com.solrorix.common.utils.XLog

object RouterManager {

    private const val TAG = "RouterManager"

    const val ROUTER_SPLASH_SCREEN_ACTIVITY_PREFIX = "/activity/splash_screen"

    const val ROUTER_INDEX_ACTIVITY_PREFIX = "/activity/index"
    /**
     * Resolves to "/activity/index/edit_scene"; the web route below resolves to
     * "/activity/index/web_View".
     */
    const val ROUTER_ACTIVITY_EDIT_SCENE = "${ROUTER_INDEX_ACTIVITY_PREFIX}/edit_scene"
    const val ROUTER_ACTIVITY_EDIT_WEB = "${ROUTER_INDEX_ACTIVITY_PREFIX}/web_View"


    const val ROUTER_DATA_INTENT_INDEX_SCENE_TYPE = "CURRENT_SCENE_TYPE"
    const val ROUTER_DATA_INTENT_INDEX_SCENE_NAME = "CURRENT_SCENE_NAME"
    const val ROUTER_DATA_INTENT_INDEX_SCENE_DATA_LIST = "CURRENT_SCENE_DATA_LIST"

    const val ROUTER_INTERCEPTOR_INDEX_TO_EDIT_SCENE = "ROUTER_INTERCEPTOR_INDEX_TO_EDIT_SCENE"


    fun openEditSceneActivity(asContext: Any) {
        return resultJump(asContext, {

        }, {

        })
    }


    fun resultJump(
        asContext: Any?,
        action: (context: Context) -> Unit,
        failCallback: ((String) -> Unit)? = null
    ) {
        // Stays null for any other type and for a Fragment that is not attached, whose context or
        // activity is null; both cases take the failure path below.
        var context: Context? = null
        when (asContext) {
            is Fragment -> {
                context = asContext.context
            }
            is android.app.Fragment -> {
                context = asContext.activity
            }
            is Activity -> {
                context = asContext
            }
            is Context -> {
                context = asContext
            }
        }
        if (context == null) {
            XLog.e(TAG, "context is null. $asContext")
            failCallback?.invoke("context is null")
            return
        }
        XLog.d(TAG, "resultJump")
        action(context)
    }


    private fun startActivity(context: Any?, intent: Intent, requestCode: Int) {
        //确保在UI线程执行
        UIHandler.post {
            XLog.d(TAG, "truly start activity, context: $context, intent: $intent")
            // The launch runs later on the UI thread, so a fragment may have been detached by
            // then, which is why the isAdded checks run inside the posted block.
            if (context != null) {
                when (context) {
                    is Fragment -> {
                        //Fragment不属于当前Activity时则不弹窗
                        if (context.isAdded) {
                            context.startActivityForResult(intent, requestCode)
                        }
                    }
                    is android.app.Fragment -> {
                        //Fragment不属于当前Activity时则不弹窗
                        if (context.isAdded) {
                            context.startActivityForResult(intent, requestCode)
                        }
                    }
                    is Activity -> {
                        context.startActivityForResult(intent, requestCode)
                    }
                    is Context -> {
                        // A Context that is not an Activity has no task of its own, so Android
                        // needs NEW_TASK to start an activity from it; no result can come back
                        // here, so requestCode is unused.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    else -> {
                        XLog.d(TAG, "is not a context")
                    }
                }
            }
        }
    }
}
