/*
 * Checks where the library keeps its files, that its JSON config file becomes a config object, and
 * that the Gson helper turns a value into JSON and back. The config part writes the file itself,
 * clears the loader's cached config, and loads. It then overwrites the file and loads again, to
 * show that the first loaded object is kept.
 */
package com.evtevia.test

import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** T11: the library's file paths, its JSON config file and the Gson helper. */
@RunWith(RobolectricTestRunner::class)
class ConfigFilePathsGsonTest {

    @Test
    fun pathsConfigFileAndGson() {
        initThreadLib()
        assertTrue(FilePathManager.internalFilePath.endsWith("/files"))
        assertEquals("${FilePathManager.externalFilePath}/xy_thread_lib", FilePathManager.threadLibBasePath)
        assertEquals("${FilePathManager.threadLibBasePath}/apm/a.txt", FilePathManager.getThreadLibFilePath("a.txt", "apm"))

        val file = File(FilePathManager.configFilePath).apply { parentFile!!.mkdirs() }
        file.writeText("""{"enable_thread_rename": false, "configurable_threadpool_set": ["bg"],
            "thread_pool_config_map": {"bg": {"normal_core_size": 2, "max_pool_size": 4}}}""")
        // Clearing the cached config makes loadConfig read the file just written, not a config
        // kept by an earlier test in this process.
        ConfigLoader.localThreadPoolConfig = null
        val config = ConfigLoader.loadConfig()!!
        assertEquals(false, config.enableThreadRename)
        assertEquals(setOf("bg"), config.configurableThreadPoolNameSet)
        assertEquals(4, config.threadPoolConfigMap["bg"]!!.maxPoolSize)
        file.writeText("{}")
        assertSame(config, ConfigLoader.loadConfig()) // read once, then kept

        val map = mapOf("a" to listOf(1, 2))
        assertEquals(map, GsonUtils.fromJson<Map<String, List<Int>>>(GsonUtils.toJson2(map)))
    }
}
