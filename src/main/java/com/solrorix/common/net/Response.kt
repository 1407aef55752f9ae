/*
 * Envelope that Gson fills from API replies: code, msg, and data, which is null when absent.
 */
package com.solrorix.common.net

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("data")
    val data: T? = null,
)
