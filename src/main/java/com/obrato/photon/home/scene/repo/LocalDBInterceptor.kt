/*
 * Passes a scene request down the chain while loading the saved scene order records from the local
 * database at the same time. It then stores the returned scenes and merges them with those
 * records. `handleOrderData` decodes each record's JSON scene list and adds up to nine scenes for
 * each scene name that has no record yet. It saves the new records and returns everything sorted
 * by `sceneType`. A null or empty downstream result gives an empty response, with nothing
 * inserted.
 */
package com.obrato.photon.home.scene.repo

import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.OrderedSceneEntity
import com.solrorix.common.db.SceneEntity
import com.solrorix.common.db.scene.dao.SceneDao
import com.solrorix.common.utils.XLog
import com.google.gson.Gson
import com.obrato.photon.home.scene.SceneModel
import com.obrato.photon.home.scene.toSceneEntity
import com.obrato.photon.home.scene.toSceneModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LocalDBInterceptor : Interceptor<SceneModel> {

    override suspend fun interceptor(chain: Chain<SceneModel>): Response<SceneModel> =
        coroutineScope {
            val dao = AppDataBase.getInstance().sceneDao()
            // Starting the query before `proceed` lets it overlap the downstream call; it is
            // awaited only after the response arrives.
            val queryOrderSceneJob = async {
                XLog.d(TAG, "queryOrderSceneJob doing")
                dao.getAllOrderedSceneData()
            }

            val response = chain.proceed(chain.request())

            val orderedList = queryOrderSceneJob.await()
            XLog.d(TAG, "queryOrderSceneJob result $orderedList")
            if (response.data.isNullOrEmpty()) {
                return@coroutineScope Response(emptyList())
            }
            XLog.d(TAG, "interceptor insertData ${response.data}")
            val sceneEntities = response.data.toSceneEntity()
            // Ordering and the batch insert run concurrently; both finish before the response is
            // built from the ordered list.
            val orderSceneDataJob = async { handleOrderData(dao, orderedList, sceneEntities) }
            val insertLocalDBJob = async {
                XLog.d(TAG, "insertSceneBatch doing")
                dao.insertSceneBatch(sceneEntities)
            }
            insertLocalDBJob.await()
            Response(orderSceneDataJob.await().toSceneModel())
        }

    suspend fun handleOrderData(
        dao: SceneDao,
        orderedList: List<OrderedSceneEntity>,
        data: List<SceneEntity>
    ): List<SceneEntity> {
        val orderedSceneEntityList = mutableListOf<OrderedSceneEntity>()
        val sceneEntities = mutableListOf<SceneEntity>()
        // One bad JSON record aborts the whole block, so no new order records are saved, yet the
        // entities gathered so far are still returned.
        val isSuccess = runCatching {
            orderedList.forEach {
                val list =
                    Gson().fromJson(it.data, Array<SceneEntity>::class.java).toList()
                if (list.isNotEmpty()) {
                    sceneEntities.addAll(list)
                }
            }
            data.groupBy { it.sceneName }.forEach { sceneName, list ->
                val take9SceneList = list.take(9)
                if (orderedList.find { it.sceneName == sceneName } == null) {
                    // orderList 中没有该场景数据，需要新增一条记录到orderedList表中
                    val jsonString = Gson().toJson(take9SceneList)
                    sceneEntities.addAll(take9SceneList)
                    orderedSceneEntityList.add(OrderedSceneEntity(0, sceneName, jsonString))
                }
            }
        }.onFailure {
            XLog.e(TAG, "handleOrderData error $it")
        }.isSuccess

        if (isSuccess) {
            dao.insertOrderedSceneBatch(orderedSceneEntityList)
        }

        // The sort is stable, so entities with equal `sceneType` keep their order: stored records
        // first, then the new names.
        return sceneEntities.sortedBy { it.sceneType }
    }

    companion object {
        private const val TAG = "LocalDBInterceptor"
    }
}
