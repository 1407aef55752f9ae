package com.solrorix.common.db.phrase

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The phrase text is the key, so rows are read back in the order they were inserted; ids are not
 * generated, so each phrase needs a unique caller-given id for deleteById.
 */
@Entity(tableName = "phrase_table")
data class PhraseEntity (
        val id : Int,
        @PrimaryKey
        val phrase :String
)
