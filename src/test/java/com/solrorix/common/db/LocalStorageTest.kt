package com.solrorix.common.db

import com.obrato.storage_library.MFJPKV
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.mmkv.PreferenceMgr
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J24: phrases and scenes stored in Room and read back in order; preferences. (Users: ApiManagerTest.) */
@RunWith(RobolectricTestRunner::class)
class LocalStorageTest {
    private val db = AppDataBase.init(RuntimeEnvironment.getApplication())

    @Test
    fun phrasesKeepTheirOrderAndANewPhraseReplacesNone() = runBlocking {
        val dao = db.phraseDao()
        dao.clearTable()
        val seeds = listOf(PhraseEntity(0, "你好"), PhraseEntity(1, "最近怎么样"), PhraseEntity(2, "吃饭了吗？"))
        dao.insertPhraseBatch(seeds)
        dao.insertPhrase(arrayOf(PhraseEntity(0, "新短语")))
        assertEquals(listOf("你好", "最近怎么样", "吃饭了吗？", "新短语"), dao.queryAll().map { it.phrase })

        // a drag writes the list back in its new order
        val moved = dao.queryAll().reversed()
        dao.clearTable()
        dao.insertPhraseBatch(moved)
        assertEquals(moved, dao.queryAll())
    }

    @Test
    fun scenesAreFoundByTheirSceneNameAndKeepOneOrderEach() = runBlocking {
        val dao = db.sceneDao()
        val love = SceneEntity(201, "撩人", "😘", 0, 1, 2, "恋爱场景")
        dao.insertSceneBatch(listOf(SceneEntity(101, "幽默", "😄", 0, 1, 1, "通用场景"), love))
        assertEquals(listOf(love), dao.getSceneDataByName("恋爱场景"))

        // ids are 0 as the callers write them: each scene keeps its own row, a later write replaces it
        dao.insertOrderedSceneBatch(listOf(OrderedSceneEntity(0, "通用场景", "[101]"), OrderedSceneEntity(0, "恋爱场景", "[201]")))
        dao.insertOrderedScene(arrayOf(OrderedSceneEntity(0, "恋爱场景", "[202,201]")))
        assertEquals(listOf("[202,201]"), dao.getOrderedSceneDataByType("恋爱场景").map { it.data })
        assertEquals(listOf("[101]"), dao.getOrderedSceneDataByType("通用场景").map { it.data })
    }

    @Test
    fun preferencesAreStoredAndIsFirstHoldsOnce() {
        MFJPKV.initialize(RuntimeEnvironment.getApplication(), false)
        PreferenceMgr.putInt("reply_bottom_left_select_scene", 2)
        assertEquals(2, PreferenceMgr.getInt("reply_bottom_left_select_scene", 0))
        assertEquals("none", PreferenceMgr.getString("love_type_qinmi", "none"))

        assertTrue(PreferenceMgr.isFirst("splash_screen_dialog_show"))
        assertFalse(PreferenceMgr.isFirst("splash_screen_dialog_show"))
        PreferenceMgr.remove("splash_screen_dialog_show")
        assertTrue(PreferenceMgr.isFirst("splash_screen_dialog_show"))
    }
}
