/*
 * Fetches the scene list from SceneService and wraps it in a Response. The chain argument is never
 * used, so the result depends only on this one call. A null payload or a failed call both give a
 * Response with an empty list, and coroutine cancellation is passed on.
 */
package com.obrato.photon.home.scene.repo

import com.solrorix.common.net.ApiManager
import com.solrorix.common.utils.XLog
import com.obrato.photon.home.scene.SceneModel
import com.obrato.photon.home.scene.SceneService
import kotlin.coroutines.cancellation.CancellationException

class NetworkRequestInterceptor: Interceptor<SceneModel> {
    companion object {
        private const val TAG = "NetworkRequestInterceptor"
    }

    private val sceneService: SceneService = ApiManager.getOrCreate(SceneService::class.java)
    override suspend fun interceptor(chain: Chain<SceneModel>): Response<SceneModel> {
        var result: List<SceneModel> = emptyList()
        runCatching {
            sceneService.getChatStyle()
        }.onSuccess { response ->
            response.data?.also {
                XLog.d("NetworkRequestInterceptor", "fetchSceneList onSuccess $response")
                result = it
            } ?: run {
                XLog.e("NetworkRequestInterceptor", "fetchSceneList data is null")
                result = emptyList()
            }
        }.onFailure {
            // runCatching also catches cancellation, so it is rethrown to let the coroutine stop
            // instead of returning an empty result.
            if (it is CancellationException) throw it
            XLog.e("NetworkRequestInterceptor", "fetchSceneList onFailure $it")
            result = emptyList()
        }
        return Response(result)
    }
}
