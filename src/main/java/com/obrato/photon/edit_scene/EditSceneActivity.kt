/*
 * Hosts the edit-scene screen, which is reached through the ARouter path on the class. It switches
 * the status bar to dark icons and builds its view tree from EditSceneBuilder with an empty parent
 * component.
 */
package com.obrato.photon.edit_scene

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.solrorix.common.base.BaseActivity
import com.solrorix.common.utils.XLog
import com.obrato.library_core.v2.ViewLinker
import com.obrato.photon.edit_scene.edit.EditSceneBuilder
import com.obrato.photon.global.GlobalViewModel
import org.koin.android.ext.android.getKoinScope

@Route(path = "/activity/index/edit_scene")
class EditSceneActivity : BaseActivity() {
    /**
     * Fetched from the Koin scope on first access; the log in onCreate is what first reads it, so
     * it is created there.
     */
    private val globalViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<GlobalViewModel>()
    }

    companion object {
        private const val TAG = "EditSceneActivity"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        XLog.d(TAG, "onCreate")
        val controlDecor = window.decorView
        // OR-ing the light-status-bar flag keeps the flags already set on the decor view.
        controlDecor.systemUiVisibility =
                controlDecor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        XLog.d("globalViewModel", globalViewModel.toString())
    }

    override fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *> {
        return EditSceneBuilder(object : EditSceneBuilder.ParentComponent {

        }).build(parentViewGroup, this)
    }
}
