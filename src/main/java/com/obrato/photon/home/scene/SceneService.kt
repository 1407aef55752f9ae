/*
 * Declares the scene endpoints as Retrofit suspend calls. Both GETs return their lists wrapped in
 * Response, while the chat POST returns ChatMessageResponse directly.
 */
package com.obrato.photon.home.scene

import com.solrorix.common.net.Response
import com.obrato.photon.service.view.model.ChatMessageResponse
import com.obrato.photon.service.view.model.IntimacyModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SceneService {

    @GET("/api/v1/coze/getChatStyle")
    suspend fun getChatStyle(): Response<List<SceneModel>>

    @GET("/api/v1/coze/getIntimacy")
    suspend fun getIntimacy(): Response<List<IntimacyModel>>

    @POST("/api/v1/coze/chat")
    suspend fun getChatMessage(@Body params: Map<String, @JvmSuppressWildcards Any>): ChatMessageResponse
}
