/*
 * Checks and opens deep-link URIs on Android. hostMatch and schemeMatch parse a string into a Uri
 * and compare its host or scheme with a target. openDeepLink builds an ACTION_VIEW intent, asks
 * the PackageManager which activities can handle it, and keeps either this app's activities or
 * only other apps' ones, depending on toOut. A single match is launched directly, several outside
 * matches go through a chooser, and several in-app matches are treated as an error. Failures are
 * logged through loge; errorDispatch also throws UriDeepLinkException when XYUtilsCenter.isDebug
 * is set.
 */
package com.obrato.utils_library.utils.core

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.LabeledIntent
import android.net.Uri
import com.obrato.utils_library.R
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.async.utils.loge

object XYUriUtils {

    //deeplink control param from internal
    const val DEEP_LINK_FROM_SELF_INTERNAL = "DEEP_LINK_FROM_SELF_INTERNAL"

    @JvmStatic
    fun hostMatch(uriStr: String?, targetHost: String): Boolean {
        // Null or blank input returns false before anything is parsed; the string is trimmed
        // before Uri.parse.
        return if (uriStr == null || uriStr.isBlank()) {
            false
        } else if (targetHost.isBlank()) {
            false
        } else {
            val uri = Uri.parse(uriStr.trim())
            if (uri?.host == null || uri.host.isNullOrBlank()) {
                false
            } else {
                // These blank checks throw in debug through errorDispatch; in release they only
                // log, and the comparison below still runs.
                uri.host?.run {
                    if (startsWith(" ")) {
                        errorDispatch("Dangerous source host:($this) start with blank")
                    }
                    if (endsWith(" ")) {
                        errorDispatch("Dangerous source host:($this) end with blank")
                    }
                }
                if (targetHost.startsWith(" ")) {
                    errorDispatch("Dangerous target host:($targetHost) start with blank")
                }
                if (targetHost.endsWith(" ")) {
                    errorDispatch("Dangerous target host:($targetHost) end with blank")
                }
                // Matches the host exactly or as a subdomain, ignoring case: for targetHost
                // "example.com", the hosts "EXAMPLE.com" and "api.example.com" match, but
                // "badexample.com" does not because the suffix needs the leading dot.
                uri.host?.let { host ->
                    host.equals(targetHost, ignoreCase = true) ||
                        host.endsWith(".$targetHost", ignoreCase = true)
                } == true
            }
        }
    }

    @JvmStatic
    fun schemeMatch(uri: Uri?, targetScheme: String): Boolean {
        return if (uri == null) {
            false
        } else if (targetScheme.isBlank()) {
            false
        } else if (uri.scheme == null) {
            false
        } else if (uri.scheme?.isBlank() == true) {
            false
        } else {
            uri.scheme?.run {
                if (startsWith(" ")) {
                    errorDispatch("Dangerous source scheme:($this) start with blank")
                }
                if (endsWith(" ")) {
                    errorDispatch("Dangerous source scheme:($this) end with blank")
                }
            }
            if (targetScheme.startsWith(" ")) {
                errorDispatch("Dangerous target scheme:($targetScheme) start with blank")
            }
            if (targetScheme.endsWith(" ")) {
                errorDispatch("Dangerous target scheme:($targetScheme) end with blank")
            }
            // Unlike hostMatch, this comparison is case-sensitive and exact, so "HTTP" does not
            // match "http" and subdomain-style suffixes do not apply.
            uri.scheme == targetScheme
        }
    }

    @JvmStatic
    fun schemeMatch(uriStr: String?, targetScheme: String): Boolean {
        return if (uriStr == null || uriStr.isBlank()) {
            false
        } else if (targetScheme.isBlank()) {
            false
        } else {
            // Trims the string, then delegates to the Uri overload, which repeats the null and
            // blank checks on the parsed scheme.
            schemeMatch(Uri.parse(uriStr.trim()), targetScheme)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun openDeepLink(context: Context, uri: Uri, toOut: Boolean = false, isFromSelfExternal: Boolean = false) =
        startActivityCompat(context, uri, toOut, isFromSelfExternal)

    @JvmStatic
    fun openDeepLink(context: Context, uriStr: String?, toOut: Boolean = false) =
        if (uriStr == null || uriStr.isBlank()) {
            false
        } else {
            // This overload does not trim the string and always uses isFromSelfExternal = false,
            // so the internal marker extra is always added.
            openDeepLink(context, Uri.parse(uriStr), toOut)
        }

    /**
     * Safe to open others' or internal activity via DeepLink
     */
    @JvmStatic
    private fun startActivityCompat(
        context: Context,
        uri: Uri,
        toOut: Boolean,
        isFromSelfExternal: Boolean = false
    ): Boolean {
        // This base intent is the one launched when exactly one activity matches; it carries the
        // marker extra and, for toOut, NEW_TASK.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            if (!isFromSelfExternal) {
                putExtra(DEEP_LINK_FROM_SELF_INTERNAL, DEEP_LINK_FROM_SELF_INTERNAL)
            }
            if (toOut) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        val packageManager = context.packageManager
        val infoList = packageManager.queryIntentActivities(intent, 0)
        // With no handler at all, the toOut case only logs and reports; the in-app case goes
        // through errorDispatch and throws in debug. Both return false.
        if (ListUtil.isEmpty(infoList)) {
            val failMsg = "toOut:$toOut, Activities were not found (Uri:$uri)"
            if (toOut) {
                loge(null, UriDeepLinkException(failMsg), "XYUriUtils", true)
            } else {
                errorDispatch(failMsg)//Exception will be thrown in debug
            }
            return false
        }
        val matchedActivityList = ArrayList<ActivityInfo>()
        val labeledIntentList = ArrayList<LabeledIntent>()
        infoList.forEach { info ->
            val isMatch = if (toOut) {
                // With toOut set, only activities from other packages are kept; otherwise only
                // this app's own activities are kept.
                info.activityInfo.packageName != context.packageName//activity not from self
            } else {
                info.activityInfo.packageName == context.packageName//activity from self
            }
            if (info?.activityInfo != null && isMatch) {
                matchedActivityList.add(info.activityInfo)
                //construct LabeledIntent
                val labeledIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                    putExtra(Intent.EXTRA_TEXT, info.activityInfo.name)
                    if (toOut) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                labeledIntentList.add(
                    LabeledIntent(
                        labeledIntent, info.activityInfo.packageName,
                        info.loadLabel(packageManager), info.icon
                    )
                )
            }
        }
        // Handlers exist, but none are on the requested side, for example only this app can handle
        // the link when toOut is true; this fails the same way as having no handler.
        if (matchedActivityList.size <= 0) {
            val failMsg = "toOut:$toOut, Matched activities were not found (Uri:$uri)"
            if (toOut) {
                loge(null, UriDeepLinkException(failMsg), "XYUriUtils", true)
            } else {
                errorDispatch(failMsg)//Exception will be thrown in debug
            }
            return false
        }
        // A single match pins the base intent to that component, so no chooser or disambiguation
        // dialog appears.
        if (matchedActivityList.size == 1) {
            intent.setClassName(
                matchedActivityList[0].packageName, matchedActivityList[0].name
            )
            startActivitySafe(intent, context)
        } else {
            if (toOut) {//Dynamic selection occurs
                //dynamic result assembly
                val chooseActivityIntent = Intent.createChooser(
                    labeledIntentList.removeAt(0),
                    context.getString(R.string.xy_utils__choose_one)
                )
                val labeledIntentArray = labeledIntentList.toTypedArray()
                loge(
                    "InfoListSize:${infoList.size}, match:${labeledIntentList.size}, extra:${labeledIntentArray.size}",
                    null,
                    isReport = false
                )
                chooseActivityIntent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS, labeledIntentArray
                )
                startActivitySafe(chooseActivityIntent, context)
            } else {//Exception will be thrown in debug
                // Several in-app matches mean the link is ambiguous. Debug throws with every
                // matched activity name; release launches the first match and logs without
                // reporting.
                var matchedActivityStr = ""
                matchedActivityList.forEach {
                    matchedActivityStr += "\n${it.name}"
                }
                val failMsg =
                    "toOut:$toOut, More than one matched target activity:\nUri:$uri$matchedActivityStr"
                if (XYUtilsCenter.isDebug) {
                    throw UriDeepLinkException(failMsg)
                } else {
                    intent.setClassName(
                        matchedActivityList[0].packageName, matchedActivityList[0].name
                    )
                    startActivitySafe(intent, context)
                    loge(failMsg, null, isReport = false)
                }
            }
        }
        // Returns true once a target or chooser has been launched; the Boolean returned by
        // startActivitySafe is not passed on.
        return true
    }

    @JvmStatic
    fun startActivitySafe(intent: Intent, context: Context): Boolean {
        // Starting an activity from a non-Activity context needs NEW_TASK. This adds it to the
        // flags already set on the intent.
        if (context !is Activity) {
            intent.run {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // Any Exception from startActivity, such as no activity found or a denied permission, is
        // wrapped with the intent's data, logged with reporting, and turned into false.
        try {
            context.startActivity(intent)
            return true
        } catch (exception: Exception) {
            loge(
                null,
                UriDeepLinkException("open activity fail (Uri:${intent.data})", exception),
                "XYUriUtils",
                true
            )
            return false
        }
    }

    //Exception will be thrown in debug
    @JvmStatic
    private fun errorDispatch(error: String) = errorDispatch(UriDeepLinkException("XYUriUtils --> $error"))

    /**
     * The String overload prefixes "XYUriUtils --> " and delegates here. In debug the throw stops
     * the caller at its first problem; in release the exception is logged with reporting and
     * execution continues.
     */
    @JvmStatic
    private fun errorDispatch(exception: Exception) {
        if (XYUtilsCenter.isDebug) {
            throw exception
        } else {
            loge(null, exception, "XYUriUtils", true)
        }
    }

    /**
     * The second constructor keeps the underlying exception as the cause, as used by
     * startActivitySafe.
     */
    class UriDeepLinkException : Exception {
        constructor(message: String) : super(message)
        constructor(message: String, exception: Exception) : super(message, exception)
    }
}
