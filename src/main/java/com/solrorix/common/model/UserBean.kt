package com.solrorix.common.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes the JSON field names, so renaming a property keeps the wire format. Only id
 * has no default and must be passed when constructing in Kotlin. loginStatus (1 for the user the
 * server just logged in) is stored as the lastlogin column that UserDao reads.
 */
@Entity(tableName = "user_table")
data class UserBean(
    @PrimaryKey @SerializedName("id") val id: Int,
    @SerializedName("avatar") val avatar: String = "",
    @SerializedName("createTime") val createTime: Long = 0,
    @SerializedName("phoneNumber") val phoneNumber: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("openId") val openId: String = "",
    @SerializedName("platform") val platform: Int = 0,
    @SerializedName("deviceId") val deviceId: String = "",
    @SerializedName("appName") val appName: String = "",
    @SerializedName("invitationCode") val invitationCode: String = "",
    @SerializedName("trailPoints") val trailPoints: Int = 0,
    @SerializedName("userId") val userId: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @ColumnInfo(name = "lastlogin") @SerializedName("loginStatus") val loginStatus: Int = 0,
    @SerializedName("vipType") val vipType: Int =0
)
