/*
 * Tests three storage helpers against the Robolectric application. The file helpers store text
 * encrypted under the app's files directory and read it back decrypted. The AES helpers must
 * round-trip only with the matching key. An in-memory Room database checks that an MFJPObserver
 * registered for one table is told when that table changes.
 */
package com.obrato.storage_library

import android.app.Application
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Room
import androidx.room.RoomDatabase
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** S2: small encrypted files, AES, and a Room table observer. */
@RunWith(RobolectricTestRunner::class)
class SmallFilesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun fileIsWrittenEncryptedAndReadBack() {
        // writeFile reports success as a boolean, and non-ASCII text must survive the round trip.
        assertTrue(MFJPFile.writeFile(app, "note.txt", "hello 你好"))
        assertEquals("hello 你好", MFJPFile.readFile(app, "note.txt"))
        // The raw bytes on disk must not contain the plaintext.
        assertFalse(String(File(app.filesDir, "note.txt").readBytes()).contains("hello"))

        // Reading a file that does not exist gives an empty string rather than an error.
        assertEquals("", MFJPFile.readFile(app, "missing.txt"))
        // The test expects appendFile on this existing file to throw.
        assertTrue(runCatching { MFJPFile.appendFile(app, "note.txt", "more") }.isFailure)
    }

    @Test
    fun aesRoundTripNeedsTheSameKey() {
        val secret = Utils.encrypt("payload", "key-1")
        assertArrayEquals("payload".toByteArray(), Utils.decrypt(secret, "key-1"))
        // With the wrong key, decrypt must return without throwing and must not give back the
        // plaintext.
        assertFalse("payload".toByteArray().contentEquals(Utils.decrypt(secret, "key-2")))
    }

    /**
     * A one-table schema whose table is named Note, the name the observer watches.
     */
    @Entity
    class Note(@PrimaryKey val id: Long, val text: String)

    @Dao
    interface NoteDao {
        @Insert
        fun insert(note: Note)
    }

    /**
     * exportSchema = false, so Room needs no schema export directory for this test database.
     */
    @Database(entities = [Note::class], version = 1, exportSchema = false)
    abstract class NoteDb : RoomDatabase() {
        abstract fun notes(): NoteDao
    }

    @Test
    fun observerIsToldOfATableChange() {
        // Queries run inline on the test thread, so inserts and invalidation bookkeeping are
        // synchronous.
        val db = Room.inMemoryDatabaseBuilder(app, NoteDb::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
        val changed = mutableListOf<Set<String>>()
        // The observer is constructed with the table name it watches; onChange receives the
        // changed table names.
        db.invalidationTracker.addObserver(object : MFJPObserver("Note") {
            override fun onChange(tables: Set<String>) {
                changed += tables
            }
        })
        db.notes().insert(Note(1, "first"))
        // Forces the invalidation tracker to check table versions now instead of on its own
        // schedule.
        db.invalidationTracker.refreshVersionsSync()
        // Exactly one notification, naming only the Note table.
        assertEquals(listOf(setOf("Note")), changed)
        db.close()
    }
}
