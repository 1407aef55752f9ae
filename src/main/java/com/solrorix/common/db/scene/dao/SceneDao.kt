/*
 * Room DAO for scene_table and ordered_table: inserts replace rows on key conflict, and lookups
 * match scene_name exactly but match name and anchor_scene with LIKE.
 */
package com.solrorix.common.db.scene.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solrorix.common.db.OrderedSceneEntity
import com.solrorix.common.db.SceneEntity

@Dao
interface SceneDao {

    /**
     * A conflict on id replaces the whole stored row, so no old column values survive.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSceneBatch(sceneEntity: List<SceneEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScene(sceneEntity: Array<SceneEntity>)

    @Query("SELECT * FROM ordered_table")
    suspend fun getAllOrderedSceneData(): List<OrderedSceneEntity>

    @Query("SELECT * FROM scene_table")
    suspend fun getAllSceneData(): List<SceneEntity>

    @Query("SELECT * FROM scene_table WHERE scene_name = :name")
    suspend fun getSceneDataByName(name: String): List<SceneEntity>

    /**
     * LIKE matches part of a value only if the caller adds % wildcards, as in "%a%"; without them
     * it matches the whole value, ignoring ASCII case.
     */
    @Query("SELECT * FROM ordered_table WHERE anchor_scene LIKE :type")
    suspend fun getOrderedSceneDataByType(type: String): List<OrderedSceneEntity>

    @Query("SELECT * FROM scene_table WHERE name LIKE :type")
    suspend fun getSceneDataByType(type: String): List<SceneEntity>

    /**
     * Clears only scene_table and leaves ordered_table rows in place.
     */
    @Query("DELETE FROM scene_table")
    suspend fun removeAllScene()

    /**
     * Keyed on anchor_scene, so a new row for an existing scene overwrites its stored real_keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderedSceneBatch(orderedSceneEntityList: List<OrderedSceneEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrderedScene(orderedSceneEntity: Array<OrderedSceneEntity>)
}
