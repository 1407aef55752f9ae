/*
 * Tests that ScreenShotListenManager reports a new screenshot. A fake content provider registered
 * under the media authority answers every query with one image row whose path comes from the
 * companion's path field. After startListen, the test sets the path, sends a change notification
 * for an image URI, and idles the main looper until two events arrive or 5 seconds pass. The
 * listener must get onShotStart first and then the image path; stopListen ends the listening.
 */
package com.obrato.utils_library

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore.Images.ImageColumns
import android.provider.MediaStore.Images.Media
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.ScreenShotListenManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Y5: a new image in the media store whose path says "screenshot" reaches the listener. */
@RunWith(RobolectricTestRunner::class)
class ScreenShotListenTest {

    /** The media store: its newest image row. */
    class Store : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order and always returns one row: the current
         * path, taken now, 1080 x 1920, not pending.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(ImageColumns.DATA, ImageColumns.DATE_TAKEN, ImageColumns.WIDTH, ImageColumns.HEIGHT, ImageColumns.IS_PENDING))
                .apply { addRow(arrayOf(path, System.currentTimeMillis(), 1080, 1920, 0)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun screenshotInMediaStoreIsReported() {
        val app = RuntimeEnvironment.getApplication()
        XYUtilsCenter.init(app)
        // Registered under the authority media, so resolver queries for media-store URIs reach
        // Store.
        Robolectric.setupContentProvider(Store::class.java, "media")
        Robolectric.buildActivity(Activity::class.java).setup() // the app is in the foreground
        val events = ArrayList<String>()
        // The manager is built on the application context after the activity is set up.
        val manager = ScreenShotListenManager.newInstance(app)
        manager.setListener(object : ScreenShotListenManager.OnScreenShotListener {
            override fun onShotStart(contentUri: Uri) { events.add("start") }
            override fun onShot(imagePath: String) { events.add(imagePath) }
        })
        manager.startListen()

        // The path is set before notifying, because Store reads it at query time.
        path = "/sdcard/Pictures/Screenshots/Screenshot_1.png"
        // Notifies a change for item 1 under the external images URI, which the manager observes
        // after startListen.
        app.contentResolver.notifyChange(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "1"), null)
        // Wall-clock limit of 5 s; the loop idles the main looper in 20 ms steps until both events
        // are in.
        val until = System.currentTimeMillis() + 5000
        while (events.size < 2 && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        // without image permission the start is told first, then the path
        assertEquals(listOf("start", path), events)
        manager.stopListen()
    }

    /**
     * A static holder, so the provider instance that Robolectric creates can read the path set by
     * the test.
     */
    companion object {
        var path = ""
    }
}
