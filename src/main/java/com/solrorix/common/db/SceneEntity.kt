package com.solrorix.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids come from callers; SceneDao matches name by LIKE and scene_name exactly.
 */
@Entity(tableName = "scene_table")
data class SceneEntity(
        @PrimaryKey(autoGenerate = false)
        val id:Int,
        val name :String,
        val emoji :String,
        val sex:Int,
        val hot :Int,
        @ColumnInfo(name = "scene_type")
        val sceneType : Int,
        @ColumnInfo(name = "scene_name")
        val sceneName:String
)
