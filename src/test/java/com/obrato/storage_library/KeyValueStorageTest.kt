/*
 * Tests the key-value storage layer. MFJPKV must be initialized with the application before any
 * store is fetched; its second argument chooses the backend, and true keeps data in
 * SharedPreferences. getKV returns a store by name, and separate instances of one name share data.
 * Existing SharedPreferences of the same name are copied in once. MFJPKV2 adds a mode switch, set
 * by its own initialize, that chooses which backend later getKV calls use.
 */
package com.obrato.storage_library

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** S1: key-value storage through MFJPKV, and MFJPKV2 switching between SharedPreferences and the KV store. */
@RunWith(RobolectricTestRunner::class)
class KeyValueStorageTest {
    /**
     * The Robolectric application, used both as the storage context and to read the real
     * SharedPreferences directly.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun kvStoreWritesReadsBackRemovesAndListsKeys() {
        MFJPKV.initialize(app, false)
        MFJPKV.getKV("settings").apply {
            putString("name", "photon")
            putInt("count", 3)
            putBoolean("on", true)
            putStringSet("tags", setOf("a", "b"))
        }
        // a new instance over the same store sees what the first one wrote
        val again = MFJPKV.getKV("settings")
        assertEquals("photon", again.getString("name", null))
        assertEquals(3, again.getInt("count", 0))
        assertTrue(again.getBoolean("on", false))
        assertEquals(setOf("a", "b"), again.getStringSet("tags", null))
        // containsAll rather than equality, so extra keys already in the store do not fail the
        // check.
        assertTrue(again.allKeys().toSet().containsAll(listOf("name", "count", "on", "tags")))

        again.remove("name")
        assertFalse(MFJPKV.getKV("settings").contains("name"))
        assertNull(MFJPKV.getKV("settings").getString("name", null))
        // nothing of it went to the SharedPreferences of that name
        assertFalse(app.getSharedPreferences("settings", 0).contains("count"))
    }

    @Test
    fun oldSharedPreferencesAreMigratedOnce() {
        // commit writes synchronously, so the value is on disk before initialize runs and can be
        // migrated.
        app.getSharedPreferences("legacy", 0).edit().putString("token", "t1").commit()
        MFJPKV.initialize(app, false)
        assertEquals("t1", MFJPKV.getKV("legacy").getString("token", null))

        // After migration the old file no longer feeds the store, so t2 never appears and t1 is
        // still read.
        app.getSharedPreferences("legacy", 0).edit().putString("token", "t2").commit()
        assertEquals("t1", MFJPKV.getKV("legacy").getString("token", null))
    }

    @Test
    fun spModeKeepsEverythingInSharedPreferences() {
        MFJPKV.initialize(app, true)
        MFJPKV.getDefaultKV().putLong("since", 42L)
        // packageName + "_preferences" is the default SharedPreferences file name, which
        // getDefaultKV is expected to use in this mode.
        assertEquals(42L, app.getSharedPreferences(app.packageName + "_preferences", 0).getLong("since", 0L))
    }

    @Test
    fun kv2SwitchesBetweenSharedPreferencesAndTheKvStore() {
        MFJPKV.initialize(app, false)

        // true routes MFJPKV2.getKV to the SharedPreferences file of that name.
        MFJPKV2.initialize(true)
        MFJPKV2.getKV(app, "switch").putString("where", "sp")
        assertEquals("sp", app.getSharedPreferences("switch", 0).getString("where", null))

        // The switch only affects stores fetched afterwards, which is why kv is fetched again
        // here.
        MFJPKV2.initialize(false)
        val kv = MFJPKV2.getKV(app, "switch")
        kv.putFloat("ratio", 1.5f)
        assertEquals(1.5f, MFJPKV.getKV("switch").getFloat("ratio", 0f))
        assertFalse(app.getSharedPreferences("switch", 0).contains("ratio"))
        kv.remove("ratio")
        // After remove, the default argument comes back.
        assertEquals(0f, kv.getFloat("ratio", 0f))
    }
}
