/*
 * Result of the interceptor chain: a non-null list of T items.
 */
package com.obrato.photon.home.scene.repo

data class Response<T>(
    val data : List<T>
)
