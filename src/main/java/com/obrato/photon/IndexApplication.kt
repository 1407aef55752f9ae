/*
 * Application entry point that sets up the routing, image, database, threading, key-value, skin
 * and dependency-injection libraries once per process. It loads the last logged-in user on an IO
 * coroutine while the rest of setup continues on the main thread.
 */
package com.obrato.photon

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.drawee.backends.pipeline.Fresco
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.service.UserManager
import com.solrorix.common.utils.AppLogHelper
import com.solrorix.common.utils.XLog
import com.obrato.photon.edit_scene.EditSceneActivity
import com.obrato.photon.global.viewModelModule
import com.obrato.photon.home.IndexActivity
import com.obrato.storage_library.MFJPKV
import com.obrato.utils_library.utils.XYUtilsCenter
import com.evtevia.mytheme.SkinConfig
import com.evtevia.mytheme.SkinManager
import com.evtevia.utils.ThreadLibInitParamsBuilder
import com.evtevia.utils.async.LightExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class IndexApplication : Application() {
    companion object {
        /**
         * Assigned first in onCreate, so it is unset before the Application is created; only this
         * class can set it.
         */
        lateinit var  instance:IndexApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ARouter.init(this)
        Fresco.initialize(this)
        XYUtilsCenter.init(this)

        // The database must be initialised here, before the coroutine below calls getInstance.
        AppDataBase.init(this)
        // This runs on IO and is not awaited, so UserManager.user may still be unset while
        // onCreate finishes and the first screen starts. Any failure while reading is caught and
        // logged, so it cannot crash startup.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val last=AppDataBase.getInstance().userDao().getLastLoginUser()
                UserManager.user = last
            }catch (e : Throwable){
                XLog.e("IndexApplication","读取用户信息失败: $e")
            }
        }

        XYUtilsCenter.isDebug=false
        val params = ThreadLibInitParamsBuilder.instance()
            .withConfigFlag(1)
            .withExpFlag(0)
            .withMainActivityFullName(IndexActivity::class.java.canonicalName!!)
            .withIsDebugApp(true)
            .withIsDebugMode(true)
            .build()
        // If build returns null, the !! throws and startup fails here.
        LightExecutor.init(this, params!!)
        MFJPKV.initialize(this,false)
        // Skin changes are applied globally and watched only on the two listed activities.
        SkinManager.install(
            this,SkinConfig.SkinConfigBuilder()
                .isGlobalSkinApply(true)
                .isCanChangeFont(true)
                .isCanChangeStatusColor(true)
                .isDebug(true)
                .context(this)
                .useKVStore(true)
                .setWatchActivities(listOf(
                    IndexActivity::class.java,
                    EditSceneActivity::class.java,)
                )
        )

        // Koin starts near the end of onCreate, so viewModelModule can only be resolved after this
        // point.
        startKoin {
            androidContext(this@IndexApplication)
            modules(viewModelModule)
        }
        AppLogHelper.init(applicationContext)
    }


}
