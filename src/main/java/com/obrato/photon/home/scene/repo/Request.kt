/*
 * Input to the interceptor chain; sceneName is optional and defaults to null.
 */
package com.obrato.photon.home.scene.repo

data class Request(
    val sceneName: String? = null
)
