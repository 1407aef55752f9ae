/*
 * Tests PermissionUtils.execWithPermission on a FragmentActivity. An already granted permission
 * must run the action without any request. A missing permission must trigger a request, and a
 * denied answer, fed back through onRequestPermissionsResult, must run the denied callback. The
 * main looper is idled after each step because the callbacks are delivered through it.
 */
package com.obrato.utils_library

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.obrato.utils_library.utils.rxpermission.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Y6: runtime permissions through rxpermission.PermissionUtils: granted at once, or asked and denied. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    @Test
    fun grantedRunsTheActionAndDeniedAnswerRunsDenied() {
        // A FragmentActivity, set up so that permission requests can be raised from it and
        // answered.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = ArrayList<String>()
        val main = shadowOf(Looper.getMainLooper())

        // CAMERA is granted before the call, so no request is expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The action is the third argument; denied is passed by name.
        PermissionUtils.execWithPermission(activity, arrayOf(Manifest.permission.CAMERA), { results.add("camera") }, denied = { results.add("no camera") })
        // The results are delivered on the main looper, so it is drained before checking.
        main.idle()
        assertEquals(listOf("camera"), results)
        assertNull(shadowOf(activity).lastRequestedPermission) // nothing had to be asked

        // RECORD_AUDIO was never granted, so this call has to ask for it.
        PermissionUtils.execWithPermission(activity, arrayOf(Manifest.permission.RECORD_AUDIO), { results.add("mic") }, denied = { results.add("no mic") })
        main.idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Denial is simulated by answering the recorded request with its own code and permission
        // list.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        main.idle()
        // The earlier camera result is kept and the denied callback adds only "no mic".
        assertEquals(listOf("camera", "no mic"), results)
    }
}
