package com.obrato.library_core.result

import android.content.Intent

/**
 * Description：业务侧分发onActivityResult参数的Bean对象
 */
data class OnActivityResultBean(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
