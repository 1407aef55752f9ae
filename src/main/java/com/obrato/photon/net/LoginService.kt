/*
 * Retrofit interface for phone login: one suspend GET asks the server to send an SMS code to a
 * number, and one suspend POST logs in and returns the user in a Response.
 */
package com.obrato.photon.net

import com.solrorix.common.model.LoginRequestBean
import com.solrorix.common.model.UserBean
import com.solrorix.common.net.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LoginService {
    @POST("/api/v1/login/phone")
    suspend fun login(@Body loginRequest: LoginRequestBean): Response<UserBean>

    @GET("/api/v1/login/send/smsCode")
    suspend fun sendSmsCode(@Query("phoneNumber") phoneNumber: String): Response<Boolean>
}
