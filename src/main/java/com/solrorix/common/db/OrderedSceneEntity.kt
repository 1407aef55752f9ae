package com.solrorix.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are supplied by callers, so REPLACE inserts overwrite rows sharing an id.
 */
@Entity(tableName = "ordered_table")
data class OrderedSceneEntity(

    @PrimaryKey(autoGenerate = false)
    val id:Int,

    @ColumnInfo(name = "anchor_scene")
    val sceneName: String,

    @ColumnInfo(name = "real_keys")
    val data:String
)
