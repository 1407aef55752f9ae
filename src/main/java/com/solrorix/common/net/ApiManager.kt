/*
 * Builds one shared Retrofit client and hands out cached service implementations for the app's
 * HTTP APIs. Each request passes through an OkHttp chain that logs the request line and then adds
 * version, app-name, platform and device-id headers. Retrofit is built lazily on first use, and
 * getOrCreate asks it for each service interface once, then reuses the result.
 */
package com.solrorix.common.net

import com.solrorix.common.service.UserManager
import com.google.gson.GsonBuilder
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.AppUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiManager {
    private val DEBUG_BASE_URL = "https://api.service.example/"

    private val BASE_URL = "https://api.service.example/"

    private val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BASIC
    }
    /**
     * Runs on each request, so the device id comes from whatever user UserManager holds at send
     * time, and is sent empty when there is none.
     */
    private val headerInterceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        val newRequest = builder
            .header("version", AppUtils.getVersionName(XYUtilsCenter.getApp()))
            .header("appName", "beeKeyboard")
            .header("platform", "android")
            .header("deviceId", UserManager.user?.deviceId ?: "")
            .build()
        chain.proceed(newRequest)
    }
    /**
     * Interceptors run in the order they are added, so logging sees each request before these
     * headers are attached.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(headerInterceptor)
        .build()
    /**
     * The system property "photon.api.baseUrl" (e.g. http://localhost:8080/ for the stand-in server in
     * stubs/) replaces BASE_URL when set before the first call.
     */
    val retrofitClient: Retrofit by lazy {
        Retrofit.Builder().client(okHttpClient)
            .baseUrl(System.getProperty("photon.api.baseUrl") ?: BASE_URL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
    }
    private val apiServiceCache: MutableMap<String, Any> = mutableMapOf()

    fun <T> getOrCreate(clazz: Class<T>): T {
        // The !! throws for local or anonymous classes, which have no canonical name.
        val cacheKey = clazz.canonicalName!!
        return apiServiceCache.getOrPut(cacheKey) { createService(clazz) as Any } as T
    }

    private fun <T> createService(clazz: Class<T>): T {
        return retrofitClient.create(clazz)
    }
}
