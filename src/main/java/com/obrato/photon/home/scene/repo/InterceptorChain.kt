/*
 * Runs SceneModel interceptors in list order with one shared, mutable index; each proceed call
 * hands this same chain to the next interceptor.
 */
package com.obrato.photon.home.scene.repo

import com.obrato.photon.home.scene.SceneModel

class InterceptorChain(
    private val interceptors: List<Interceptor<SceneModel>>,
    private var index: Int,
    private val mRequest: Request
) : Chain<SceneModel> {
    override fun request(): Request {
        return mRequest
    }

    override suspend fun proceed(request: Request): Response<SceneModel> {
        if (index >= interceptors.size) throw AssertionError()
        // The request argument is unused; a negative index returns an empty Response without
        // calling any interceptor.
        return interceptors.getOrNull(index++)?.interceptor(this) ?: Response(listOf())
    }
}
