/*
 * One step that receives the chain and returns its response, optionally by calling proceed.
 */
package com.obrato.photon.home.scene.repo

interface Interceptor<T> {
    suspend fun interceptor(chain: Chain<T>): Response<T>
}
