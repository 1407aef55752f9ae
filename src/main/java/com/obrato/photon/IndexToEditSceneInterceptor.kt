/*
 * A routing interceptor that lets navigation to the edit-scene page continue only when the
 * postcard carries a non-empty parcelable array under CURRENT_SCENE_DATA_LIST. It passes every
 * other path through unchanged.
 */
package com.obrato.photon

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.solrorix.common.utils.XLog
import com.solrorix.common.utils.runOnUIThread
import com.evtevia.widgets.toast.XHSToast

@Interceptor(priority = 1)
class IndexToEditSceneInterceptor : IInterceptor {

    companion object {
        private const val TAG = "IndexToEditSceneInterceptor"
    }

    override fun init(context: Context?) {
        XLog.d(TAG, "init")
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard gives a null path and falls into the else branch, which continues with
        // the null postcard.
        when (postcard?.path) {
            "/activity/index/edit_scene" -> {
                //要去编辑场景
                val userInfoBean =
                    postcard.extras.getParcelableArray("CURRENT_SCENE_DATA_LIST")
                // A missing key or a null array gives null, and `?: false` treats that the same as
                // an empty array, so the navigation is interrupted.
                if (userInfoBean?.isNotEmpty() ?: false) {
                        callback?.onContinue(postcard)
                } else {
                    // The toast is posted to the UI thread so it can show whatever thread process
                    // runs on.
                    runOnUIThread {
                        XHSToast.showToast("不满足跳转条件")
                    }
                    callback?.onInterrupt(RuntimeException("不满足跳转条件"))
                }
            }
            else -> {
                //ignore
                callback?.onContinue(postcard)
            }
        }
    }

}
