/*
 * Checks the library's collections for order, size bounds and statistics, reads this process's
 * thread lists, and writes, zips and deletes files under the library's folder. Each collection
 * gets a few values whose expected result can be worked out by hand. The file checks run after
 * initThreadLib.
 */
package com.evtevia.thread_lib.utils

import com.evtevia.thread_lib.data_structure.ConcurrentHashSet
import com.evtevia.thread_lib.data_structure.MaxSizeList
import com.evtevia.thread_lib.data_structure.SimpleMaxSizeSortedList
import com.evtevia.thread_lib.data_structure.SortedArrayList
import com.evtevia.thread_lib.data_structure.StatMaxSizeList
import com.evtevia.utils.initThreadLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipFile

/** T10: bounded/sorted collections, thread lists of this process, zip and the library's files. */
@RunWith(RobolectricTestRunner::class)
class ThreadUtilitiesTest {

    @Test
    fun collectionsThreadListsAndZip() {
        initThreadLib()
        // Added out of order with a duplicate 3; both 3s are kept, and the list stays ascending.
        val sorted = SortedArrayList<Int>().apply { listOf(5, 1, 3, 3, 4).forEach { add(it) } }
        assertEquals(listOf(1, 3, 3, 4, 5), sorted.toList())
        // Bounded to 2, so adding 3 drops the oldest value, 1.
        val bounded = MaxSizeList<Int>(2).apply { add(1); add(2); add(3) }
        assertEquals(listOf(2, 3), bounded.toList())
        // No size limit and threshold 200. The average is (100 + 300) / 2 = 200, the max is 300,
        // and one of the two values is above 200, so the ratio is 0.5.
        val stat = StatMaxSizeList<Int>(Int.MAX_VALUE, 200).apply { add(100); add(300) }
        assertEquals(200, stat.averageValue())
        assertEquals(300, stat.maxValue)
        assertEquals(0.5f, stat.greaterThanThresholdRatio, 0f)

        val pid = ProcessHandle.current().pid().toInt()
        assertTrue(XYThreadUtils.getProcessThreadInfoByProc(pid).size > 1) // /proc/<pid>/task
        // The thread group listing includes the thread running this test.
        assertTrue(XYThreadUtils.getCurrentProcessJavaThreadInfoByThreadGroup().any { it.name == Thread.currentThread().name })

        val folder = File(XYThreadFileUtils.createFolderIfNotExist("t10")!!)
        XYThreadFileUtils.writeFileFromString(File(folder, "a.txt"), "aaa")
        XYThreadFileUtils.writeFileFromString(File(folder, "b.txt"), "bbb")
        XYThreadFileUtils.writeFileFromString(File(folder, "sub/a.txt"), "sub") // same name, other folder
        val zip = File(folder.parentFile, "t10.zip")
        XYZipUtils().zip(folder, zip)
        // Entry names are relative to the zipped folder, so sub/a.txt keeps its path and does not
        // clash with a.txt.
        assertEquals(setOf("a.txt", "b.txt", "sub/a.txt"), ZipFile(zip).use { z -> z.entries().toList().map { it.name }.toSet() })
    }

    @Test
    fun collectionsKeepTheirContractsAfterRemovalAndByValue() {
        // Holds at most 3 values, kept ascending as 1, 3, 5.
        val top = SimpleMaxSizeSortedList<Int>(3).apply { add(5); add(1); add(3) }
        top.remove(3) // removing makes room for the next value
        top.add(4)
        // After removing 3 and adding 4, the order is 1, 4, 5.
        assertEquals(listOf(1, 4, 5), top.toList())
        top.clear()
        top.add(2)
        // Clearing empties the list, so one add gives size 1.
        assertEquals(1, top.size)

        val set = ConcurrentHashSet<String>().apply { add("a") }
        // Two sets with the same element are equal, and the hash matches a standard set with that
        // element.
        assertEquals(ConcurrentHashSet<String>().apply { add("a") }, set)
        assertEquals(setOf("a").hashCode(), set.hashCode())
    }

    @Test
    fun deleteAllTaskInfoFilesRemovesTheLongTaskFiles() {
        initThreadLib()
        val taskInfo = XYThreadFileUtils.cleanAndCreateTaskExeInfoFile()
        // A file not made by the task-info helper, placed in the same folder to show that deletion
        // spares it.
        val other = File(XYThreadFileUtils.mThreadLibBasePath, "other.txt").apply { writeText("x") }
        assertTrue(taskInfo.exists())
        XYThreadFileUtils.deleteAllTaskInfoFiles()
        assertFalse(taskInfo.exists())
        assertTrue(other.exists())
    }
}
