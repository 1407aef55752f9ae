package com.evtevia.mytheme

import android.app.Application
import com.obrato.storage_library.MFJPKV

/** Starts the skin engine the way IndexApplication does, on a fresh set of SkinManager instances. */
fun installSkinEngine(app: Application, followSystem: Boolean = true) {
    SkinManager.sInstances.clear()
    MFJPKV.initialize(app, false)
    SkinManager.install(
        app, SkinConfig.SkinConfigBuilder()
            .isGlobalSkinApply(true)
            .isFollowSystem(followSystem)
            .context(app)
            .useKVStore(true)
    )
}
