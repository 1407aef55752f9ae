package com.solrorix.common.model

import com.google.gson.annotations.SerializedName

//登陆的请求参数
data class LoginRequestBean(
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("smsCode") val smsCode: String

)
