package com.solrorix.common.db.phrase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Ids are not generated, so each phrase needs a unique caller-given id.
 */
@Entity(tableName = "phrase_table")
data class PhraseEntity (
        @PrimaryKey(autoGenerate = false)
        val id : Int,
        val phrase :String
)
