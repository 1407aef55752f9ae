/*
 * Tracks the app's entry, exit, foreground and background state from Activity lifecycle callbacks
 * and passes each change to the registered listeners and to LightExecutor.threadLibCallback. Two
 * counters drive it. Created-but-not-destroyed activities decide APP_ENTER and APP_EXIT, while
 * started-but-not-stopped activities, together with the mIsBackground flag, decide BG_TO_FG and
 * FG_TO_BG. notifyStatus keeps running totals of foreground and background time from uptime
 * stamps, and the getters turn those totals into seconds. The first resume of the main activity
 * also releases the work held by FirstScreenManager.
 */
package com.evtevia.thread_lib.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

import com.evtevia.thread_lib.apm.ThreadApmReport
import com.evtevia.thread_lib.apm.task_info.TaskMonitor
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolApmReport
import com.evtevia.thread_lib.task.ThreadPoolTaskManager
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.XYRunnable

import java.util.concurrent.ConcurrentLinkedQueue

object AppLifecycle : Application.ActivityLifecycleCallbacks {
    /**
     * Every name field starts at this value, and mMainActivityFullName keeps it until assigned, so
     * no activity passes the first-screen check before then.
     */
    const val NO_ACTIVITY = "NULL"
    /**
     * Compared against each resumed activity's package-qualified canonical name to detect the
     * first screen.
     */
    var mMainActivityFullName = NO_ACTIVITY
    
    // 精确记录当前启动的Activity信息
    var mCurrentActivityName = NO_ACTIVITY
    var mCurrentActivitySimpleName = NO_ACTIVITY // Activity的简单类名，比如 MainActivity
    var mLastActivitySimpleName = NO_ACTIVITY   // Activity的简单类名，比如 MainActivity

    /**
     * A concurrent queue, so listeners can be registered from any thread while notifyStatus
     * iterates. Nothing removes entries and duplicates are kept, so a listener added twice is
     * called twice.
     */
    private val mAppStatusChangedListenerList = ConcurrentLinkedQueue<AppStatusChangedListener>()
    
    // 应用冷启动时间点
    var mAppFgStartTime:Long = LightExecutor.appStartTime

    /**
     * Uptime in ms of the latest FG_TO_BG. It stays 0 until the first one, and the guard in
     * BG_TO_FG skips adding a background span while it is 0.
     */
    var mAppBgStartTime:Long = 0

     /**
     * 上一次进入后台截止目前的app使用时长, 单位：毫秒
     */
    var mAppUsedTimeToLastBg:Long = 0

    /**
     * Sums in ms of completed foreground and background spans. A span is added only when it
     * closes, so the span still open is not included here.
     */
    var mPreviousAppTotalFgTime = 0L
    var mPreviousAppTotalBgTime = 0L

    // mActiveActivityCount 创建一个activity就会变大，销毁一个就会变小
    private var mActiveActivityCount = 0

    /**
     * Started minus stopped activities; dropping to 0 outside a configuration change is what marks
     * the app as backgrounded.
     */
    private var mForegroundActivityCount = 0
    /**
     * Taken from the last stopped activity. While it is true, stop and start skip the switch: on
     * rotation the stop takes the count from 1 to 0 and the new instance's start takes it from 0
     * to 1, with no FG_TO_BG/BG_TO_FG pair. Only the next stop rewrites it.
     */
    private var mIsActivityChangingConfigurations = false
    /**
     * Starts false, so the first onActivityStarted after a cold start sends no BG_TO_FG; only
     * APP_ENTER announces that start.
     */
    private var mIsBackground = false

    // 前台时更新并保存线程 APM 信息，后台时跳过
    val mUpdateThreadApmInfoRunnable: XYRunnable = object : XYRunnable("mThreadApmInfoRunnable") {
        override fun execute() {
            // The background-side APM save is done from onActivityStopped, not here.
            if (mIsBackground) {
                return
            }
            try {
                ThreadApmReport.tryUpdateAndSaveThreadApmInfo()
                if (LightExecutor.reportThreadPoolApm) {
                    ThreadPoolApmReport.updateThreadPoolApmInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    
    /**
     * 注册app状态监听器
     */
    fun registerAppStatusChangedListener(appStatusChangedListener: AppStatusChangedListener) {
        mAppStatusChangedListenerList.add(appStatusChangedListener)
    }

    /**
     * Central dispatch for all four transitions: it updates the timing fields, calls the
     * registered listeners in insertion order, then calls LightExecutor.threadLibCallback.
     */
    fun notifyStatus(activity: Activity, appStatus: AppStatus) {
        when (appStatus) {
            AppStatus.APP_ENTER -> {
                // Sets the foreground start only when the value taken from
                // LightExecutor.appStartTime is 0.
                if (mAppFgStartTime == 0L) {
                    mAppFgStartTime = SystemClock.uptimeMillis()
                }
                for (appStatusChangedListener in mAppStatusChangedListenerList) {
                    appStatusChangedListener.onAppEnter()
                }
                LightExecutor.threadLibCallback.onAppEnter()
            }
            AppStatus.APP_EXIT -> {
                // Adds the time since the latest foreground start; for example, a foreground start
                // at 5_000 ms and an exit at 65_000 ms adds 60_000.
                mAppUsedTimeToLastBg += (SystemClock.uptimeMillis() - mAppFgStartTime)
                for (appStatusChangedListener in mAppStatusChangedListenerList) {
                    appStatusChangedListener.onAppExit()
                }
                // Task info is saved after every listener has seen the exit.
                TaskMonitor.saveTaskInfo()
                LightExecutor.threadLibCallback.onAppExit()
            }
            AppStatus.FG_TO_BG -> {
                mAppBgStartTime = SystemClock.uptimeMillis()
                // 进入后台时实时记录前台时间
                if(mAppFgStartTime > 0){
                    // Closes the foreground span; a foreground stretch from 10_000 to 70_000 ms
                    // adds 60_000 ms to the total.
                    mPreviousAppTotalFgTime += (mAppBgStartTime - mAppFgStartTime)
                }

                for (appStatusChangedListener in mAppStatusChangedListenerList) {
                    appStatusChangedListener.onBackground(activity)
                }
                LightExecutor.threadLibCallback.onBackground(activity)

                // 更新状态
                LightExecutor.isAppBg = true

                // 执行任务列表 
                ThreadPoolTaskManager.executeAppBgTaskList()
            }
            AppStatus.BG_TO_FG -> {
                // Opens a new foreground span and closes the background one below; a background
                // stretch from 70_000 to 100_000 ms adds 30_000.
                mAppFgStartTime = SystemClock.uptimeMillis()
                // 实时记录后台时间
                if (mAppBgStartTime > 0) {
                    mPreviousAppTotalBgTime += (mAppFgStartTime - mAppBgStartTime)
                }

                for (appStatusChangedListener in mAppStatusChangedListenerList) {
                    appStatusChangedListener.onForeground(activity)
                }
                LightExecutor.threadLibCallback.onForeground(activity)

                // 更新状态
                LightExecutor.isAppBg = false
            }
        }
        // The totals are integer-divided to whole seconds, so 59_999 ms prints as 59s.
        println("notifyStatus, appStatus = $appStatus, activity = ${activity.javaClass.simpleName}" +
                ", 前台时长 = ${mPreviousAppTotalFgTime/1000}s, 后台时长 = ${mPreviousAppTotalBgTime/1000}s")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        //计数+1
        mActiveActivityCount++
        if (mActiveActivityCount == 1) {
            // Only the first live activity announces APP_ENTER; later ones just raise the count.
            notifyStatus(activity, AppStatus.APP_ENTER)
        }

        // 同时更新上一个 Activity 的名字
        mLastActivitySimpleName = mCurrentActivitySimpleName

        // 精确记录当前 Activity 信息
        mCurrentActivitySimpleName = activity.javaClass.simpleName ?: NO_ACTIVITY

    }

    override fun onActivityStarted(activity: Activity) {
        //计数+1
        mForegroundActivityCount++
        if (mIsActivityChangingConfigurations) {
            // A restart after a configuration change does not count as a return from background.
            return
        }
        if (mIsBackground) {
            // Cleared before notifying, so the flag already reads foreground while the listeners
            // run.
            mIsBackground = false
            //从后台切到前台
            notifyStatus(activity, AppStatus.BG_TO_FG)
        }

    }

    override fun onActivityResumed(activity: Activity) {
        // 调试模式下打印线程池和任务信息
        if (XYUtilsCenter.isDebug) {
            // Debug-only dumps, run on every resume.
            XYThreadHelper.printAllThreadPoolInfo()
            XhsThreadLog.d("----------------------------------------------------------------------------")
            TaskMonitor.printAllTaskExeTimeInfo()
        }

        // 更新 Activity 名字
        mLastActivitySimpleName = mCurrentActivitySimpleName
        // Runs on every resume, so going back to an earlier activity updates both names even
        // though onActivityCreated did not run for it.
        mCurrentActivitySimpleName = activity.javaClass.simpleName ?: NO_ACTIVITY

        // The main activity (ThreadLibInitParams.mainActivityFullName) showing for the first time is
        // the first screen: the work held for after it is dispatched.
        if (!FirstScreenManager.hasFirstScreenShown && activity.javaClass.canonicalName == mMainActivityFullName) {
            FirstScreenManager.notifyFirstScreenCallback()
        }
    }
    
    override fun onActivityPaused(activity: Activity) {
    }
    
    override fun onActivityStopped(activity: Activity) {
        //计数-1
        mForegroundActivityCount--
        mIsActivityChangingConfigurations = activity.isChangingConfigurations
        if (mIsActivityChangingConfigurations) {
            return
        }

        if (mForegroundActivityCount <= 0 && !mIsBackground) {
            //满足以下两个条件，认为app切到后台：
            //1. app中没有任何可见的activity
            //2. mIsBackground标志位是false，避免重复通知
            mIsBackground = true
            notifyStatus(activity, AppStatus.FG_TO_BG)
        }

        // 应用使用时长达到10分钟且处于后台时，更新并保存线程 APM 信息
        if(mIsBackground &&
                LightExecutor.reportThreadApm
            && XYThreadHelper.getAppUseTimeInSeconds() >= 10 * 60){
            // Runs on every stop made in the background once
            // XYThreadHelper.getAppUseTimeInSeconds() reaches 600 (10 × 60). At 599 nothing is
            // queued, and each later qualifying stop queues another short IO save.
            LightExecutor.executeShortIO("updateThreadApmInfo"){
                val info = ThreadApmReport.getMainProcessThreadApmInfo()
                ThreadApmReport.updateThreadApmInfo(info)
                // Saves the object held in ThreadApmReport.mThreadApmInfo after the update, not
                // the info that was just read.
                ThreadApmReport.saveThreadApmInfo(ThreadApmReport.mThreadApmInfo)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    
    override fun onActivityDestroyed(activity: Activity) {
        // 每销毁一个Activity，计数-1
        mActiveActivityCount--
        if (mActiveActivityCount == 0) {
            // The last destroyed activity triggers APP_EXIT, which adds the open foreground span
            // to mAppUsedTimeToLastBg and saves task info.
            notifyStatus(activity, AppStatus.APP_EXIT)
        }
    }

    // ============================ 工具方法区 ============================ 获取应用前台运行时间（秒）
    fun getAppRunTimeInSec(): Int {
        // Completed foreground total plus the open span while in foreground. For example, 90_000
        // ms stored and 30_000 ms since the last foreground start gives 120 s; in the background
        // the open span counts as 0, giving 90.
        val curTimeInMs = mPreviousAppTotalFgTime +
                (if (mIsBackground) 0L else (SystemClock.uptimeMillis() - mAppFgStartTime))
        return (curTimeInMs / 1000).toInt()
    }

     /**
     * 获取应用 后台 运行时间（秒）
     */
    fun getAppBgTimeInSec(): Int {
        // Counts only completed background spans; the current span is added at the next BG_TO_FG,
        // so during background this omits the time spent there so far.
        return (mPreviousAppTotalBgTime / 1000).toInt()
    }
}
