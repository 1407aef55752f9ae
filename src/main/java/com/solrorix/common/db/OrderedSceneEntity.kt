package com.solrorix.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per scene: the scene name is the key, so a REPLACE insert overwrites that scene's order.
 */
@Entity(tableName = "ordered_table")
data class OrderedSceneEntity(

    val id:Int,

    @PrimaryKey
    @ColumnInfo(name = "anchor_scene")
    val sceneName: String,

    @ColumnInfo(name = "real_keys")
    val data:String
)
