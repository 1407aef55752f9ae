/*
 * Room DAO for phrase_table: the array and list inserts both replace any row with the same phrase
 * key.
 */
package com.solrorix.common.db.phrase

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PhraseDao{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhrase(phraseEntity: Array<PhraseEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPhraseBatch(phraseEntity: List<PhraseEntity>)

    @Query("DELETE FROM phrase_table")
    suspend fun clearTable()

    @Query("SELECT * FROM phrase_table")
    suspend fun queryAll(): List<PhraseEntity>

    /**
     * Because id is not the primary key, this removes every row with that id, or none.
     */
    @Query("DELETE FROM phrase_table WHERE id = :id")
    suspend fun deleteById(id: Int)

}
