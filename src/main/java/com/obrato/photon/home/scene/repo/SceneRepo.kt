/*
 * Loads scenes in two ways: by passing a Request through an interceptor list, or by reading
 * ordered scene data from the local database. Both loaders run on the IO dispatcher. The
 * interceptor list starts empty, so setInterceptors must be called before execute for any
 * interceptor to run.
 */
package com.obrato.photon.home.scene.repo

import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.SceneEntity
import com.solrorix.common.db.scene.dao.SceneDao
import com.google.gson.Gson
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.photon.home.scene.SceneModel
import com.obrato.photon.home.scene.toChatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SceneRepo {
    companion object {
        private const val TAG = "SceneRepo"
    }

    private val sceneDao: SceneDao by lazy { AppDataBase.getInstance().sceneDao() }
    private val interceptors = mutableListOf<Interceptor<SceneModel>>()

    fun setInterceptors(interceptors: List<Interceptor<SceneModel>>) {
        // Clearing first replaces the list instead of appending to it, and the given order is
        // kept.
        this.interceptors.clear()
        this.interceptors.addAll(interceptors)
    }

    suspend fun execute(request: Request): Response<SceneModel> = withContext(Dispatchers.IO) {
        val chain = InterceptorChain(interceptors, 0, request)
        return@withContext chain.proceed(request)
    }

    suspend fun querySpecialOrderData(sceneName: String): List<ChatStyle> = withContext(Dispatchers.IO) {
        // Only the first stored row for the name is used; if there are no rows, the result is an
        // empty list.
        val entity = sceneDao.getOrderedSceneDataByType(sceneName).firstOrNull()
            ?: return@withContext emptyList()
        val list = mutableListOf<ChatStyle>()
        // Parse failures are ignored and yield an empty list
        kotlin.runCatching {
            // The row's data field holds a JSON array of SceneEntity, and each entry becomes a
            // ChatStyle in array order.
            Gson().fromJson(entity.data, Array<SceneEntity>::class.java).toMutableList()
        }.onSuccess {
            it.forEach { entity ->
                list.add(entity.toChatStyle())
            }
        }
        list
    }
}
