/*
 * Gives an interceptor the current request and a suspending proceed that yields the typed
 * response.
 */
package com.obrato.photon.home.scene.repo

interface Chain<T> {
    fun request(): Request
    suspend fun proceed(request: Request): Response<T>
}
