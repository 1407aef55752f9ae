/*
 * Retrofit interface whose single suspend GET fetches the prologue list, which MFJPViewModel
 * requests.
 */
package com.obrato.photon.net

import com.solrorix.common.net.Response
import com.obrato.photon.service.model.PrologueBean

import retrofit2.http.GET

interface PrologueService {
    @GET("/api/v1/coze/getPrologue")
    suspend fun getPrologue(): Response<List<PrologueBean>>
}
