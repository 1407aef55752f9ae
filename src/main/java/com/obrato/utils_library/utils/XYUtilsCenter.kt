/*
 * Holds the process's Application and one ActivityLifecycleImpl that tracks live activities, the
 * top one, and whether any is started. init registers the tracker on an Application. getApp asks
 * ActivityThread for the process's current Application on every call and re-runs init when it
 * differs, so the callbacks follow it. getTopActivityOrApp falls back to the Application when no
 * tracked activity is alive. The tracker counts starts and stops, except those caused by
 * configuration changes, and posts foreground and background events to registered listeners.
 */
package com.obrato.utils_library.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.LinkedList

/**
 * 工具库入口：持有 Application，跟踪栈顶 Activity 与前后台状态
 */
object XYUtilsCenter {

    @JvmField
    var isDebug: Boolean = false

    @JvmField
    var sEnablePermissionCache: Boolean = false

    @JvmField
    var sXYUtilsCallbackListener: OnXYUtilsCallbackListener? = null

    private var sApplication: Application? = null

    private val ACTIVITY_LIFECYCLE = ActivityLifecycleImpl()

    /**
     * Registers the lifecycle callbacks on app; a later call with another Application moves them there.
     */
    @JvmStatic
    fun init(app: Application) {
        // Calling init again with the same Application returns here, so the callbacks are never
        // registered twice on it.
        if (sApplication === app) return
        sApplication?.unregisterActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE)
        // The old Application's activities and counts no longer apply, so the tracker starts empty
        // for the new one.
        ACTIVITY_LIFECYCLE.reset()
        sApplication = app
        app.registerActivityLifecycleCallbacks(ACTIVITY_LIFECYCLE)
    }

    /**
     * Reflective handle to the hidden static ActivityThread.currentApplication, looked up once on
     * first use. A failed lookup throws from this lazy getter.
     */
    private val currentApplication by lazy { Class.forName("android.app.ActivityThread").getMethod("currentApplication") }

    /**
     * Follows the Application of the current process (ActivityThread), so it works before init too.
     */
    @JvmStatic
    fun getApp(): Application {
        // Invoked with a null receiver because the method is static. It can return null, and then
        // the stored Application is used. If both are null, the NullPointerException below is
        // thrown with its message.
        val current = currentApplication.invoke(null) as Application?
        if (current != null && current !== sApplication) init(current)
        return sApplication ?: throw NullPointerException("XYUtilsCenter: call init(Application) first")
    }

    val app: Application
        @JvmName("app") get() = getApp()

    @JvmStatic
    fun getTopActivityOrApp(): Context = ACTIVITY_LIFECYCLE.topActivity ?: getApp()

    @JvmStatic
    fun getActivityLifecycle(): ActivityLifecycleImpl = ACTIVITY_LIFECYCLE

    val activityLifecycle: ActivityLifecycleImpl
        @JvmName("activityLifecycle") get() = ACTIVITY_LIFECYCLE

    interface OnAppStatusChangedListener {
        fun onForeground(activity: Activity)

        fun onBackground()
    }

    class ActivityLifecycleImpl : Application.ActivityLifecycleCallbacks {
        /**
         * Ordered oldest to newest; setTop moves an activity to the end, so the last element is
         * the top. Every access locks the list itself.
         */
        private val activityList = LinkedList<Activity>()
        /**
         * Keyed by obj, so adding again with the same key replaces the earlier listener; insertion
         * order sets the order of calls.
         */
        private val statusListeners = LinkedHashMap<Any, OnAppStatusChangedListener>()
        /**
         * Started activities not yet stopped. Going from 0 to 1 posts onForeground, and falling
         * back to 0 posts onBackground.
         */
        private var foregroundCount = 0
        /**
         * Drops by one for each stop caused by a configuration change, and the next start pays it
         * back instead of counting. Example, rotation: the old instance stops with
         * isChangingConfigurations, so configCount becomes -1 and foregroundCount stays 1. The new
         * instance then starts, configCount returns to 0, and no foreground event is posted.
         */
        private var configCount = 0

        /** The most recently created or resumed activity that is not yet destroyed. */
        val topActivity: Activity?
            get() = synchronized(activityList) { activityList.lastOrNull() }

        val isForeground: Boolean
            get() = foregroundCount > 0

        fun addOnAppStatusChangedListener(obj: Any, listener: OnAppStatusChangedListener) {
            synchronized(statusListeners) { statusListeners[obj] = listener }
        }

        internal fun reset() {
            synchronized(activityList) { activityList.clear() }
            foregroundCount = 0
            configCount = 0
        }

        private fun setTop(activity: Activity) {
            synchronized(activityList) {
                activityList.remove(activity)
                activityList.addLast(activity)
            }
        }

        private fun postStatus(activity: Activity, foreground: Boolean) {
            // Listeners are copied under the lock and called outside it, so a listener can add
            // listeners without a concurrent modification of the map.
            val listeners = synchronized(statusListeners) { statusListeners.values.toList() }
            for (listener in listeners) {
                if (foreground) listener.onForeground(activity) else listener.onBackground()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = setTop(activity)

        override fun onActivityStarted(activity: Activity) {
            setTop(activity)
            // A start that follows a configuration change is not a return to the foreground.
            if (configCount < 0) {
                configCount++
            } else {
                if (foregroundCount == 0) postStatus(activity, true)
                foregroundCount++
            }
        }

        override fun onActivityResumed(activity: Activity) = setTop(activity)

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (activity.isChangingConfigurations) {
                configCount--
            } else {
                foregroundCount--
                if (foregroundCount <= 0) {
                    // Clamped at zero so a stop with no counted start, such as one that follows
                    // reset, leaves the count at 0 rather than negative.
                    foregroundCount = 0
                    postStatus(activity, false)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // A destroyed activity leaves the list, so topActivity falls back to the one below it,
            // or to null.
            synchronized(activityList) { activityList.remove(activity) }
        }
    }
}
