/*
 * Watches how long tasks run in selected thread pools and, over several app launches, turns those
 * timings into reports of the slowest tasks together with the stacks that created them. Progress
 * between launches is kept as files: getCurrentStage reads which files exist,
 * loadSavedThreadPoolApmInfo (scheduled by init after the first screen) acts on that stage at
 * startup, and saveTaskInfo (registered for background events) writes what the next stage needs.
 * In the monitoring stage recordExeTimeInfoForMonitor fills monitorTaskExeTimeMap and saveTaskInfo
 * dumps it to allTaskInfoFile. The next launch filters it through isTargetTaskExeTimeInfo and
 * getTopTaskExeTimeMapForMonitorTask into topTaskInfoFile and needRecordCreateStackTaskMap, and
 * later launches save and merge creation stacks. Once the interval has passed, reportTaskInfo
 * hands each top task to the library callback and deleteAllFile starts a new cycle;
 * needMonitorTask, set by checkNeedMonitorTask, gates all recording.
 */
package com.evtevia.thread_lib.apm.task_info

import com.google.gson.reflect.TypeToken
import com.evtevia.test.FileIOUtils
import com.evtevia.test.FilePathManager
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolCoreApmInfo
import com.evtevia.thread_lib.apm.thread_pool_info.ThreadPoolInfoManager
import com.evtevia.thread_lib.config.SingleThreadPoolTaskMonitorConfig
import com.evtevia.thread_lib.config.ThreadPoolConfig
import com.evtevia.thread_lib.config.ThreadPoolConfigManager
import com.evtevia.thread_lib.data_structure.ConcurrentHashSet
import com.evtevia.thread_lib.data_structure.StatMaxSizeList
import com.evtevia.thread_lib.model.ThreadLibException
import com.evtevia.thread_lib.task.TaskType
import com.evtevia.thread_lib.thread_pool.IThreadPool
import com.evtevia.thread_lib.thread_pool.LightThreadPoolExecutor
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.thread_lib.utils.ThreadLibSp
import com.evtevia.thread_lib.utils.XYThreadHelper
import com.evtevia.thread_lib.utils.XhsThreadLog
import com.evtevia.utils.adapter.XYUtilsCenter
import com.evtevia.utils.async.LightExecutor
import com.evtevia.utils.async.run.task.XYRunnable
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: Task性能监测器，用于监测执行时间太长的Task，并写到监测平台
 *
 * 只有满足一定执行时间的任务才能参与性能检测
 */
object TaskMonitor {

    /**
     * 是否监测超时任务
     * 在Task执行完后，会根据该参数决定是否要监测该任务
     *
     * 满足条件之一，就不监测任务：
     *     1、配置中的 monitorTaskRatio 为 0
     *     2、上一次Task性能监测的时间戳到现在的时间间隔太短
     *     3、已经有采集到任务信息，等待上报平台中，不能再监测新的任务了
     */
    internal var needMonitorTask = true

    // 任务执行时间超过该时间才进行监测
    internal var monitorTaskMinRunTime = 15

    @Volatile
    private var currentStage = STAGE_MONITOR_TASK


    /**
     * The six file locations are resolved once, on first use. Only whether topTaskInfoFile and
     * allTaskInfoFile exist decides the stage; the other files carry data from one stage to the
     * next, and deleteAllFile removes all six.
     */
    val allTaskInfoFilePath: String by lazy {
        FilePathManager.getThreadLibFilePath("allTaskInfoMap.txt")
    }

    val topTaskInfoFilePath: String by lazy {
        FilePathManager.getThreadLibFilePath("topTaskInfoMap.txt")
    }

    val currentProcessTaskCreateStackMapFilePath: String by lazy {
        FilePathManager.getThreadLibFilePath("currentProcessTaskCreateStackMap.txt")
    }

    val previousTaskCreateStackMapFilePath: String by lazy {
        FilePathManager.getThreadLibFilePath("previousTaskCreateStackMap.txt")
    }

    val needRecordCreateStackTaskMapFilePath: String by lazy {
        FilePathManager.getThreadLibFilePath("needRecordCreateStackTaskMap.txt")
    }

    val threadPoolApmInfoFilePath: String by lazy {
        FilePathManager.getThreadLibFilePath("threadPoolApmInfo.txt")
    }

    val allTaskInfoFile: File by lazy {
        File(allTaskInfoFilePath)
    }

    val topTaskInfoFile: File by lazy {
        File(topTaskInfoFilePath)
    }

    val currentProcessTaskCreateStackMapFile: File by lazy {
        File(currentProcessTaskCreateStackMapFilePath)
    }

    val previousTaskCreateStackMapFile: File by lazy {
        File(previousTaskCreateStackMapFilePath)
    }

    val needRecordCreateStackTaskMapFile: File by lazy {
        File(needRecordCreateStackTaskMapFilePath)
    }

    val threadPoolApmInfoFile: File by lazy {
        File(threadPoolApmInfoFilePath)
    }

    /**
     * 是否距离上一次保存TaskExeTimeInfo数据已经过去足够长的时间了
     *
     * true: 可以开始新一轮的保存数据进行任务性能监测
     * false：此时就不要保存数据进行任务性能监测了
     */
    val isIntervalLongEnough : Boolean by lazy {
        // Reads the time saveTaskInfo last stored. With no stored time the default 0 makes the
        // interval equal to the current epoch time, so the check passes on a first run. Because
        // the value is lazy it is computed once per process, so a save made later in the same
        // process only takes effect on the next launch.
        val interval = System.currentTimeMillis() - ThreadLibSp.getLong("key_last_save_task_exe_info_timestamp", 0L)
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("isIntervalLongEnough, interval = $interval ms")
        }

        // Debug builds need 5 * 10000 = 50,000 ms, that is 50 seconds; other builds need
        // 86,400,000 ms, one day. Example: a save made 3 hours ago gives about 10,800,000 ms, so
        // the result is false and getCurrentStage keeps a launch that has topTaskInfoFile in
        // STAGE_RECORD_TASK_CREATE_STACK.
        return@lazy interval >= if (XYUtilsCenter.isDebug) {
            5 * 10000L
        } else {
            86400000L
        }
    }


    /**
     * Stage values 100 to 103 are the pipeline steps in the order they follow each other across
     * launches, while 200 and 201 fall outside the pipeline. Only STAGE_MONITOR_TASK lets
     * saveTaskInfo write timing data.
     */
    const val STAGE_MONITOR_TASK = 100
    /**
     * 过滤出top Task
     */
    const val STAGE_FILTER_TOP_TASK = 101
    /**
     * Stage in which the top tasks are known and, on each background, the names to record and the
     * creation stacks gathered so far are saved, until the interval since the last timing save is
     * long enough.
     */
    const val STAGE_RECORD_TASK_CREATE_STACK = 102
    /**
     * Stage reached once topTaskInfoFile exists and isIntervalLongEnough is true; startup then
     * reports the top tasks and deletes every file.
     */
    const val STAGE_REPORT_TASK_INFO = 103
    /**
     * 不需要监测任务
     */
    const val STAGE_DO_NOTHING = 201

    /**
     * Set only by loadSavedThreadPoolApmInfo for an unexpected stage; saveTaskInfo has no branch
     * for it, so nothing more is saved in that process.
     */
    const val STAGE_ERROR = 200

    /**
     * 记录每个线程池中任务的最大执行时间、平均执行时间、运行次数统计信息
     * key：threadPoolName
     * value：key为taskName，value为任务的统计信息
     */
    var monitorTaskExeTimeMap: ConcurrentHashMap<String, HashMap<String, StatMaxSizeList<Int>>> =
        ConcurrentHashMap()

    /**
     * 统计信息。
     *
     * 每个 Task 其实运行多次，这里记录的每个 Task 执行的统计信息
     *
     * key:threadPoolName value:key为taskName，value为任务的统计信息
     */
    var topTaskInfoMap: ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>> =
        ConcurrentHashMap()

    /**
     * 要记录createStack的task name
     *
     * key:threadPoolName value:task name
     */
    var needRecordCreateStackTaskMap: ConcurrentHashMap<String, ConcurrentHashSet<String>> =
        ConcurrentHashMap()

    /**
     * 为需要记录createStack的task记录Stack
     *
     * key: threadPoolName
     * value: key为taskName，value为stack
     */
    val currentProcessTaskCreateStackMap =
        ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()

    // debug模式下统计，便于查看
    val debugTaskExeTimeMap = LinkedHashMap<String, HashMap<String, StatMaxSizeList<Int>>>()

    /**
     * 默认需要监控任务的线程池
     */
    @JvmStatic
    val defaultMonitorTaskThreadPoolSet = hashSetOf<String>(
            ThreadPoolConfigManager.SHORT_IO_THREADPOOL_NAME,
            ThreadPoolConfigManager.IMMEDIATE_THREADPOOL_NAME,
            ThreadPoolConfigManager.NEW_THREAD_THREADPOOL_NAME
    )

    /**
     * 需要监控任务的线程池集合
     *
     * 依靠[LightThreadPoolExecutor]中的isMonitorTaskThreadPool属性来标记是否需要进行监控
     * 不需要监控任务的线程池，应该及时清除
     */
    var monitorTaskThreadPoolSet = defaultMonitorTaskThreadPoolSet


    // 至少是100
    var maxMonitorTaskNumForOneThreadPool = 500
        set(value) {
            // Values below 100 are raised to 100, so a configured 20 becomes 100 while 800 is kept
            // as is. addTaskExeTimeForMonitor compares each pool's task count against it.
            field = maxOf(100, value)
        }

    /**
     * Minimum single-run maximum in ms for the first branch of isTargetTaskExeTimeInfo, keyed by
     * pool name with the "default" entry as fallback; applySingleThreadPoolConfig adds or replaces
     * a pool's entry.
     */
    private val minMaxTaskRunTimeMap = mutableMapOf<String, Int>(
            "default" to 5 * 1000,
            ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME to 10 * 1000
    )
    /**
     * Minimum average run time in ms, paired with the maximum above: a task must reach both for
     * the first branch to accept it.
     */
    private val minAvgTaskRunTimeMap = mutableMapOf<String, Int>(
            "default" to 100,
            ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME to 1000
    )
    /**
     * Minimum number of recorded runs for the second branch of isTargetTaskExeTimeInfo.
     */
    private val minTaskNumMap = mutableMapOf<String, Int>(
            "default" to 5,
            ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME to 5
    )
    /**
     * Minimum longTaskRatio for the second branch, compared directly with the value taken from the
     * task's statistics.
     */
    private val minTaskRatioMap = mutableMapOf<String, Float>(
            "default" to 0.01f,
            ThreadPoolConfigManager.LONG_IO_THREADPOOL_NAME to 0.03f
    )

    /**
     * Key of the fallback entry in the four threshold maps; the map literals above spell the same
     * string.
     */
    const val DEFAULT = "default"

    /**
     * Connects both ends of the pipeline: the startup stage handling is scheduled 3000 ms after
     * the first screen as a SHORT_IO task, and saveTaskInfo is registered through
     * executeWhenAppBgForever as an IMMEDIATE task.
     */
    fun init() {
        LightExecutor.executeDelayedAfterFirstScreen("reportSavedThreadPoolApmInfo", TaskType.SHORT_IO, 3000L) {
            loadSavedThreadPoolApmInfo()
        }

        LightExecutor.executeWhenAppBgForever("saveTaskExeTimeInfo", TaskType.IMMEDIATE) {
            saveTaskInfo()
        }
    }

    /**
     * 应用线程池配置中的任务监控参数
     */
    internal fun applyThreadPoolConfig(threadPoolConfig: ThreadPoolConfig) {
        // Applies the global monitoring settings, then syncs the monitoring flag of each default
        // pool with the resulting monitorTaskThreadPoolSet; the debug log only serialises the
        // incoming config.
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("TaskMonitor.applyThreadPoolConfig, 1, threadPoolConfig = ${
                GsonUtils.gson.toJson(
                        threadPoolConfig,
                        object : TypeToken<ThreadPoolConfig>() {}.type
                )
            }")
        }

        maxMonitorTaskNumForOneThreadPool =
                threadPoolConfig.taskMonitorConfig.maxMonitorTaskNumForOneThreadPool

        // Clamped to at least 1, so a configured 0 or negative value becomes 1, and
        // recordExeTimeInfoForMonitor still drops 0 ms runs.
        monitorTaskMinRunTime = maxOf(threadPoolConfig.taskMonitorConfig.monitorTaskMinRunTime, 1)//至少是1
        // Re-evaluates sampling right away; the ratio it checks comes from
        // LightExecutor.threadPoolConfig, and a refusal clears monitorTaskExeTimeMap.
        checkNeedMonitorTask()

        // An empty configured set leaves the current set in place, so a config cannot turn
        // monitoring off for every pool through this field.
        if (threadPoolConfig.taskMonitorConfig.monitorTaskThreadPoolSet.isNotEmpty()) {
            monitorTaskThreadPoolSet = threadPoolConfig.taskMonitorConfig.monitorTaskThreadPoolSet

            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("TaskMonitor.applyThreadPoolConfig, 2, monitorTaskThreadPoolSet = ${
                    monitorTaskThreadPoolSet?.let {
                        GsonUtils.gson.toJson(
                                it,
                                object : TypeToken<HashSet<String>>() {}.type
                        )
                    } ?: "null"
                }")
            }
        }

        // Only the three default pools are flagged here; a pool named in the configured set but
        // outside the default set is not touched by this loop, and pools that are not
        // LightThreadPoolExecutor instances are skipped.
        defaultMonitorTaskThreadPoolSet.forEach {
            val threadPool = XYThreadHelper.getThreadPool(it)
            if (threadPool !is LightThreadPoolExecutor<*>) {
                return@forEach
            }

            if (monitorTaskThreadPoolSet.contains(it)) {
                threadPool.setMonitorTaskThreadPool(true)
            } else {
                // A pool leaving monitoring loses its collected timings, so the next saveTaskInfo
                // does not write them.
                threadPool.setMonitorTaskThreadPool(false)

                // 清除原有的信息
                monitorTaskExeTimeMap.remove(it)
            }
        }

    }

    /**
     * Overrides the four thresholds for one pool name; later isTargetTaskExeTimeInfo calls for
     * that pool's tasks use these values instead of the "default" entries, and a pool named
     * "default" would replace the fallback for all pools.
     */
    internal fun applySingleThreadPoolConfig(
        threadPool: IThreadPool,
        threadPoolName: String,
        taskMonitorConfig: SingleThreadPoolTaskMonitorConfig
    ) {
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d(
                    "applySingleThreadPoolConfig, threadPoolName = $threadPoolName, taskMonitorConfig = ${
                        GsonUtils.gson.toJson(
                                taskMonitorConfig,
                                object : TypeToken<SingleThreadPoolTaskMonitorConfig>() {}.type
                        )
                    }"
            )
        }

        // The config is also attached to the pool's own threadPoolConfig when it has one; with a
        // null threadPoolConfig only the threshold maps below change.
        threadPool.threadPoolConfig?.taskMonitorConfig = taskMonitorConfig

        minMaxTaskRunTimeMap[threadPoolName] = taskMonitorConfig.minMaxTaskRunTime
        minTaskNumMap[threadPoolName] = taskMonitorConfig.minTaskNum
        minAvgTaskRunTimeMap[threadPoolName] = taskMonitorConfig.minAvgTaskRunTime
        minTaskRatioMap[threadPoolName] = taskMonitorConfig.minTaskRatio
    }


    /**
     * debug模式下记录任务执行时间，不受监测时间限制
     */
    @Synchronized
    private fun addTaskExeTimeForDebug(
            threadPoolName: String,
            taskName: String,
            exeTimeMillis: Int
    ) {
        // Keeps every sample in debugTaskExeTimeMap with no minimum run time, no needMonitorTask
        // check and no per-pool cap. The map is a plain LinkedHashMap, and in this object it is
        // only touched from @Synchronized methods.
        XhsThreadLog.d("addTaskExeTimeForDebug, threadPoolName = $threadPoolName, taskName = $taskName, exeTimeMillis = $exeTimeMillis")
        var taskThreadPoolExeTimeMap = debugTaskExeTimeMap[threadPoolName]
        if (taskThreadPoolExeTimeMap == null) {
            taskThreadPoolExeTimeMap = HashMap()
            debugTaskExeTimeMap[threadPoolName] = taskThreadPoolExeTimeMap
        }

        var taskExeTimeList = taskThreadPoolExeTimeMap[taskName]
        if (taskExeTimeList == null) {
            taskExeTimeList = StatMaxSizeList<Int>(Int.MAX_VALUE, 200)
            taskThreadPoolExeTimeMap[taskName] = taskExeTimeList
        }

        taskExeTimeList.add(exeTimeMillis)
    }

    /**
     * Adds one sample under the object lock, which also guards each pool's plain HashMap. The
     * outer map is a ConcurrentHashMap and is also changed outside that lock, by clear in
     * loadSavedThreadPoolApmInfo and by remove in saveTaskInfo and applyThreadPoolConfig.
     */
    @Synchronized
    private fun addTaskExeTimeForMonitor(
            threadPoolName: String,
            taskName: String,
            exeTimeMillis: Int
    ) {

        var taskThreadPoolExeTimeMap = monitorTaskExeTimeMap[threadPoolName]
        if (taskThreadPoolExeTimeMap == null) {
            taskThreadPoolExeTimeMap = HashMap<String, StatMaxSizeList<Int>>()
            // putIfAbsent keeps a map another path stored in the meantime, so the sample goes into
            // the map that is actually held for this pool.
            val existingValue = monitorTaskExeTimeMap.putIfAbsent(threadPoolName, taskThreadPoolExeTimeMap)
            if (existingValue != null) {
                taskThreadPoolExeTimeMap = existingValue
            }
        }
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("addTaskExeTimeForMonitor, monitorTaskExeTimeMap.size = ${monitorTaskExeTimeMap.size}, taskExeTimeMap.size = ${taskThreadPoolExeTimeMap.size}, threadPoolName = $threadPoolName, taskName = $taskName, exeTimeMillis = $exeTimeMillis")
        }

        // Once a pool holds more task names than maxMonitorTaskNumForOneThreadPool, the call
        // returns before the name lookup, so samples are dropped even for tasks already present;
        // with a limit of 500, a pool at 501 names accepts no more samples.
        if (taskThreadPoolExeTimeMap.size > maxMonitorTaskNumForOneThreadPool) {
            return
        }

        // Each task gets its own StatMaxSizeList on its first sample; its sum, average, maximum,
        // count and long-run ratio are what getTaskExeTimeInfo and
        // getAllTaskExeTimeMapForMonitorTask read.
        var taskExeTimeList = taskThreadPoolExeTimeMap[taskName]
        if (taskExeTimeList == null) {
            taskExeTimeList = StatMaxSizeList<Int>(Int.MAX_VALUE, 200)
            taskThreadPoolExeTimeMap[taskName] = taskExeTimeList
        }

        taskExeTimeList.add(exeTimeMillis)
    }


    /**
     * 获取某个任务的执行时间统计信息
     */
    @Synchronized
    private fun getTaskExeTimeInfo(
        threadPoolName: String,
        taskName: String,
        infoType: TaskExeTimeInfoType
    ): TaskExeTimeInfo? {
        // Builds a snapshot of one task's statistics from either the monitoring or the debug map;
        // it returns null when the pool or the task has no samples yet.
        val exeTimeMap = when (infoType) {
            TaskExeTimeInfoType.MONITOR_TASK -> monitorTaskExeTimeMap
            TaskExeTimeInfoType.DEBUG_TASK -> debugTaskExeTimeMap
        }

        val exeTimeList = exeTimeMap[threadPoolName]?.get(taskName)
        if (exeTimeList == null) {
            return null
        }

        val taskExeTimeInfo = TaskExeTimeInfo(
                taskName = taskName,
                threadPoolName = threadPoolName
        )

        // The five fields are copied from the list's statistics at this moment, so later samples
        // do not change the returned object.
        taskExeTimeInfo.totalExeTimeMillis = exeTimeList.sum
        taskExeTimeInfo.avgExeTimeMillis = exeTimeList.averageValue()
        taskExeTimeInfo.maxExeTimeMillis = exeTimeList.maxValue
        taskExeTimeInfo.totalTaskNum = exeTimeList.totalCount
        taskExeTimeInfo.longTaskRatio = exeTimeList.greaterThanThresholdRatio

        return taskExeTimeInfo
    }

    /**
     * 记录某一个Task的执行时间性能信息
     */
    @Synchronized
    fun recordExeTimeInfoForMonitor(
            threadPoolName: String,
            taskName: String,
            exeTimeMillis: Int
    ) {
        // 执行时间太短的任务不监测
        if (exeTimeMillis < monitorTaskMinRunTime) {
            // A run equal to the minimum is kept: with the default 15, a 14 ms run returns here
            // and a 15 ms run goes on.
            return
        }

        if (taskName.isEmpty()) {
            return
        }

        // Once needMonitorTask is false nothing is recorded until checkNeedMonitorTask sets it to
        // true again.
        if (!needMonitorTask) {
            return
        }

        addTaskExeTimeForMonitor(threadPoolName, taskName, exeTimeMillis)
    }

    /**
     * debug模式下对所有Task进行检测
     */
    @Synchronized
    fun recordExeTimeInfoForDebug(
            threadPoolName: String, taskName: String, exeTimeMillis: Int
    ) {

        // Unlike the monitoring path there is no minimum run time and no needMonitorTask check;
        // every named run is recorded and its updated statistics are logged at once.
        if (taskName.isEmpty()) {
            XhsThreadLog.d("taskName为空, exeTimeMillis = $exeTimeMillis, threadPoolName = $threadPoolName")
            return
        }

        addTaskExeTimeForDebug(threadPoolName, taskName, exeTimeMillis)

        // Never null here, because the sample was just added within the same object lock.
        getTaskExeTimeInfo(threadPoolName, taskName, TaskExeTimeInfoType.DEBUG_TASK)?.let {
            XhsThreadLog.d("taskName = $taskName, exeTimeMillis = $exeTimeMillis, threadPoolName = $threadPoolName")
            XhsThreadLog.d(it.toString())
        }
    }

    /*
            对[allTaskInfoMap]中每个线程池的目标任务，按3种统计结果分别进行排序，
            各取前5条。
         */
    /**
     * 能够上报的top task
     */
    fun getTopTaskExeTimeMapForMonitorTask(
        allTaskInfoMap: LinkedHashMap<String, ArrayList<TaskExeTimeInfo>>
    ): ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>> {

        // Per pool, keeps only target tasks, takes the top five by total, by average and by single
        // maximum time, and unions them, so a pool yields at most 15 entries. Pools with no
        // samples or no target task get no key, so if nothing qualifies the result is empty and
        // loadSavedThreadPoolApmInfo writes no top file.
        val topTaskExeTimeMap = ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>()
        allTaskInfoMap.forEach { (threadPoolName, taskExeTimeInfoList) ->

            if (taskExeTimeInfoList.size == 0) {
                return@forEach
            }

            val targetList = taskExeTimeInfoList.filter { isTargetTaskExeTimeInfo(it) }
            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("getTopTaskExeTimeMapForMonitorTask, threadPoolName = $threadPoolName, targetList.size = ${targetList.size}")
            }


            if (targetList.size == 0) {
                return@forEach
            }

            // 1、总任务执行时间最久的
            val sortedByTotalTime = targetList.sortedBy { -it.totalExeTimeMillis }
            // Sorting by the negated value gives descending order; the sort is stable, so equal
            // totals keep their input order. The minOf guards pools with fewer than five targets,
            // e.g. three targets give subList(0, 3).
            val topByTotalTime = sortedByTotalTime.subList(0, minOf(5, sortedByTotalTime.size))

            // 2、平均任务执行时间最久的
            val sortedByAvgTime = targetList.sortedBy { -it.avgExeTimeMillis }
            val topByAvgTime = sortedByAvgTime.subList(0, minOf(5, sortedByAvgTime.size))


            // 3、单次执行时间最长的
            val sortedByMaxTime = targetList.sortedBy { -it.maxExeTimeMillis }
            val topByMaxTime = sortedByMaxTime.subList(0, minOf(5, sortedByMaxTime.size))

            val topTaskExeTimeInfoSet = HashSet<TaskExeTimeInfo>()
            // The three lists share element instances from targetList, so a task that ranks in
            // several lists is stored once in the set.
            topTaskExeTimeInfoSet.addAll(topByTotalTime)
            topTaskExeTimeInfoSet.addAll(topByAvgTime)
            topTaskExeTimeInfoSet.addAll(topByMaxTime)

            topTaskExeTimeMap[threadPoolName] = topTaskExeTimeInfoSet
        }

        return topTaskExeTimeMap
    }

    /*
    将[monitorTaskExeTimeMap]转换为每个线程池的任务统计信息列表
     */
    @Synchronized
    fun getAllTaskExeTimeMapForMonitorTask(): LinkedHashMap<String, ArrayList<TaskExeTimeInfo>> {

        // Copies the live timings into plain TaskExeTimeInfo lists under the object lock, so
        // recording cannot change a pool's HashMap during the copy. Every pool key gets a list,
        // even one whose task map is empty, and pools keep monitorTaskExeTimeMap's iteration
        // order.
        val taskExeTimeInfoMap = LinkedHashMap<String, ArrayList<TaskExeTimeInfo>>()
        monitorTaskExeTimeMap.forEach { (threadPoolName, taskStatInfoMap) ->
            val taskExeTimeInfoList = ArrayList<TaskExeTimeInfo>()
            taskExeTimeInfoMap[threadPoolName] = taskExeTimeInfoList

            taskStatInfoMap.forEach { (taskName, exeTimeList) ->
                val taskExeTimeInfo = TaskExeTimeInfo(
                        taskName = taskName,
                        threadPoolName = threadPoolName
                )

                exeTimeList?.apply {
                    taskExeTimeInfo.totalExeTimeMillis = sum
                    taskExeTimeInfo.avgExeTimeMillis = averageValue()
                    taskExeTimeInfo.maxExeTimeMillis = maxValue
                    taskExeTimeInfo.totalTaskNum = totalCount
                    taskExeTimeInfo.longTaskRatio = greaterThanThresholdRatio
                }

                taskExeTimeInfoList.add(taskExeTimeInfo)
            }
        }

        return taskExeTimeInfoMap
    }

    /**
     * Decides whether a task may be ranked by getTopTaskExeTimeMapForMonitorTask. Thresholds are
     * looked up by the task's own threadPoolName, so data read back from a file is judged with the
     * thresholds configured in the current process.
     */
    fun isTargetTaskExeTimeInfo(taskExeTimeInfo: TaskExeTimeInfo): Boolean {

        val threadPoolName = taskExeTimeInfo.threadPoolName
        val minMaxTaskRuntime = getMinMaxTaskRuntime(threadPoolName)
        val minAvgTaskRuntime = getMinAvgTaskRuntime(threadPoolName)

        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("isTargetTaskExeTimeInfo, 1, taskName = ${taskExeTimeInfo.taskName}, threadPoolName = $threadPoolName, minMaxTaskRuntime = $minMaxTaskRuntime, minAvgTaskRuntime = $minAvgTaskRuntime")
        }

        // A task is a target if both its max and average times reach the pool's thresholds, or if
        // it has at least minTaskNum recorded runs and a long-task ratio of at least minTaskRatio.
        // For example, the default pool needs max >= 5000 and avg >= 100, or >= 5 runs with a
        // ratio >= 0.01. Only runs of at least monitorTaskMinRunTime ms were
        // recorded, so the count covers slow runs only.
        if (!(taskExeTimeInfo.maxExeTimeMillis >= minMaxTaskRuntime && taskExeTimeInfo.avgExeTimeMillis >= minAvgTaskRuntime)) {

            val minTaskNum = getMinTaskNum(threadPoolName)
            val minTaskRatio = getMinTaskRatio(threadPoolName)
            val totalTaskNum = taskExeTimeInfo.totalTaskNum
            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("isTargetTaskExeTimeInfo, 3, taskName = ${taskExeTimeInfo.taskName}, threadPoolName = $threadPoolName, minTaskNum = $minTaskNum, minTaskRatio = $minTaskRatio, totalTaskNum = $totalTaskNum")
            }

            if (!(totalTaskNum >= minTaskNum && taskExeTimeInfo.longTaskRatio >= minTaskRatio)) {

                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("isTargetTaskExeTimeInfo, 5, taskName = ${taskExeTimeInfo.taskName} 不是目标任务")
                }

                return false
            }

            if (XYUtilsCenter.isDebug) {
                XhsThreadLog.d("isTargetTaskExeTimeInfo, 4, taskName = ${taskExeTimeInfo.taskName} 是目标任务")
            }
            return true
        }

        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("isTargetTaskExeTimeInfo, 2, taskName = ${taskExeTimeInfo.taskName} 是目标任务")
        }
        return true
    }

    /**
     * 获取线程池对应的阈值，没有配置时使用默认值
     */
    fun getMinMaxTaskRuntime(threadPoolName: String): Int {
        // Lookup order: the pool's own entry, then "default", then Int.MAX_VALUE. The "default"
        // entry is set at creation and this object only adds or replaces entries, so the last
        // fallback is not reached here. Example: LONG_IO gets 10,000 ms, any unconfigured pool
        // 5,000 ms.
        return minMaxTaskRunTimeMap[threadPoolName]
                ?: (minMaxTaskRunTimeMap[DEFAULT] ?: Int.MAX_VALUE)
    }

    /**
     * Same lookup order; LONG_IO gets 1,000 ms, any unconfigured pool 100 ms.
     */
    fun getMinAvgTaskRuntime(threadPoolName: String): Int {
        return minAvgTaskRunTimeMap[threadPoolName]
                ?: (minAvgTaskRunTimeMap[DEFAULT] ?: Int.MAX_VALUE)
    }


    /**
     * Same lookup order; both built-in entries are 5 runs.
     */
    fun getMinTaskNum(threadPoolName: String): Int {
        return minTaskNumMap[threadPoolName]
                ?: (minTaskNumMap[DEFAULT] ?: Int.MAX_VALUE)
    }

    /**
     * Same lookup order with 1.0 as the last fallback; LONG_IO gets 0.03, any unconfigured pool
     * 0.01.
     */
    fun getMinTaskRatio(threadPoolName: String): Float {
        return minTaskRatioMap[threadPoolName]
                ?: (minTaskRatioMap[DEFAULT] ?: 1.0f)
    }

    /**
     * Logs the live monitoring data as one line per pool followed by one indented line per task,
     * using TaskExeTimeInfo's toString; saveTaskInfo calls it in debug builds after saving.
     */
    fun printAllTaskExeTimeInfo() {
        val builder = StringBuilder().apply {
            append("------------------> printAllTaskExeTimeInfo\n")

            val autoTaskInfoMap = getAllTaskExeTimeMapForMonitorTask()
            autoTaskInfoMap.forEach { (threadPoolName, autoTaskInfoList) ->
                append("threadPoolName = ${threadPoolName}")
                append("\n")

                autoTaskInfoList.forEach {
                    append("     $it")
                    append("\n")
                }
            }

            append("\n<------------------ printAllTaskExeTimeInfo\n")
        }
        XhsThreadLog.d(builder.toString())
    }

    /**
     * 将[monitorTaskExeTimeMap]保存到文件
     */
    fun saveTaskInfo() {
        // Runs on each move to the background and writes only what the current stage needs; it
        // never changes currentStage. Because the stage stays STAGE_MONITOR_TASK for the whole
        // process, each later background that passes the checks rewrites both files with the
        // larger data set and refreshes the timestamp.
        XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 1, currentStage = $currentStage")

        when (currentStage) {
            STAGE_MONITOR_TASK -> {

                // In debug builds the limit is 0, so any non-negative use time passes; otherwise
                // the app must have been used for at least minAppUseTimeInSecForTaskMonitor
                // seconds, e.g. 30 s of use against a limit of 60 returns without saving.
                val appUseTimeLongEnough =  XYThreadHelper.getAppUseTimeInSeconds() >= if (XYUtilsCenter.isDebug) {
                    0
                } else {
                    LightExecutor.threadPoolConfig.taskMonitorConfig.minAppUseTimeInSecForTaskMonitor
                }

                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 2, STAGE_MONITOR_TASK, appUseTimeLongEnough = $appUseTimeLongEnough, needMonitorTask = $needMonitorTask")
                } else {
                    XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 2, STAGE_MONITOR_TASK")
                }


                // app使用的时间需要超过一定的值
                if (!appUseTimeLongEnough) {
                    return
                }

                // 不需要监测任务
                if (!needMonitorTask) {
                    return
                }

                // Returning here writes no file, so the next launch's getCurrentStage finds
                // neither file and goes by needMonitorTask.
                if (monitorTaskExeTimeMap.isNullOrEmpty()) {
                    return
                }

                // Pools are split into those with no task entries, which are dropped from the map,
                // and those with data. If no pool has data the method returns before removing
                // anything, and nothing is written.
                val discardedThreadPoolNameSet = linkedSetOf<String>()
                val reportThreadPoolNameSet = linkedSetOf<String>()
                monitorTaskExeTimeMap.forEach { (threadPoolName, taskExeTimeMap) ->
                    if (taskExeTimeMap.size == 0) {
                        discardedThreadPoolNameSet.add(threadPoolName)
                    } else {
                        reportThreadPoolNameSet.add(threadPoolName)
                    }
                }

                if (reportThreadPoolNameSet.size == 0) {
                    return
                }

                // 1、过滤掉没有数据的线程池
                discardedThreadPoolNameSet.forEach {
                    monitorTaskExeTimeMap.remove(it)
                }


                // Core info is read fresh for each pool with data; pools for which
                // getThreadPoolCoreInfoWithNoCache returns null are left out, and reportTaskInfo
                // later attaches a null core info to their tasks.
                val threadPoolName2ThreadPoolCoreInfoMap = HashMap<String, ThreadPoolCoreApmInfo>()
                reportThreadPoolNameSet.forEach { threadPoolName ->
                    ThreadPoolInfoManager.getThreadPoolCoreInfoWithNoCache(threadPoolName)?.let { threadPoolCoreInfo ->
                        threadPoolName2ThreadPoolCoreInfoMap[threadPoolName] = threadPoolCoreInfo
                    }
                }

                var threadPoolCoreInfoStr: String? = null
                threadPoolCoreInfoStr = GsonUtils.gson.toJson(
                        threadPoolName2ThreadPoolCoreInfoMap,
                        object : TypeToken<HashMap<String, ThreadPoolCoreApmInfo>>() {}.type
                )

                // Written before allTaskInfoFile; only the final reporting stage reads this file
                // back.
                FileIOUtils.writeFileFromString(threadPoolApmInfoFile, threadPoolCoreInfoStr)

                // 2、保存所有任务的执行信息
                val taskExeTimeInfoListMap =  getAllTaskExeTimeMapForMonitorTask()

                var taskExeTimeInfoListMapStr: String = "null"
                taskExeTimeInfoListMap?.let {
                    taskExeTimeInfoListMapStr = GsonUtils.gson.toJson(
                        taskExeTimeInfoListMap,
                        object : TypeToken<LinkedHashMap<String, ArrayList<TaskExeTimeInfo>>>() {}.type
                    )
                }

                // After this write getCurrentStage returns STAGE_FILTER_TOP_TASK on the next
                // launch. The timestamp stored next makes isIntervalLongEnough false for the
                // following interval, which keeps later launches in the stack-recording stage.
                FileIOUtils.writeFileFromString(allTaskInfoFile, taskExeTimeInfoListMapStr)

                // 更新时间
                ThreadLibSp.putLong(
                    "key_last_save_task_exe_info_timestamp",
                    System.currentTimeMillis()
                )

                if (XYUtilsCenter.isDebug) {
                    printAllTaskExeTimeInfo()
                }

            }
            // These stages have nothing to persist at background time: filtering and reporting are
            // done at startup, and STAGE_DO_NOTHING collects nothing.
            STAGE_FILTER_TOP_TASK, STAGE_REPORT_TASK_INFO, STAGE_DO_NOTHING -> {
                XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 3, STAGE_FILTER_TOP_TASK, STAGE_REPORT_TASK_INFO, STAGE_DO_NOTHING")
            }
            // Persists the task names whose creation stacks are wanted and the stacks held for
            // this process. Each background overwrites both files with the current maps, and an
            // empty map leaves its existing file untouched.
            STAGE_RECORD_TASK_CREATE_STACK -> {
                XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 4, STAGE_RECORD_TASK_CREATE_STACK")


                // 需要记录createStack的task
                if (!needRecordCreateStackTaskMap.isNullOrEmpty()) {

                    val needRecordCreateStackTaskMapStr = needRecordCreateStackTaskMap?.let {
                        GsonUtils.gson.toJson(
                                needRecordCreateStackTaskMap,
                                object : TypeToken<Map<String, Set<String>>>() {}.type)
                    } ?: "null"

                    if (XYUtilsCenter.isDebug) {
                        XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 4.1, needRecordCreateStackTaskMap = $needRecordCreateStackTaskMapStr")
                    }

                    FileIOUtils.writeFileFromString(
                            needRecordCreateStackTaskMapFile,
                            needRecordCreateStackTaskMapStr
                    )
                }

                // 需要记录createStack的task的stack信息
                if (!currentProcessTaskCreateStackMap.isNullOrEmpty()) {

                    val currentProcessTaskCreateStackMapStr = currentProcessTaskCreateStackMap?.let {
                        GsonUtils.gson.toJson(
                                currentProcessTaskCreateStackMap,
                                object : TypeToken<Map<String, Map<String, String>>>() {}.type)
                    } ?: "null"

                    if (XYUtilsCenter.isDebug) {
                        XhsThreadLog.d("TaskMonitor.saveTaskInfo(), 4.2, currentProcessTaskCreateStackMap = $currentProcessTaskCreateStackMapStr")
                    }

                    FileIOUtils.writeFileFromString(
                        currentProcessTaskCreateStackMapFile, currentProcessTaskCreateStackMapStr
                    )
                }
            }
        }
    }

    /**
     * 加载保存的json
     */
    fun loadSavedThreadPoolApmInfo() {

        // Startup handler for the stage found on disk. It runs in the main process only, so other
        // processes neither filter, merge nor report and keep the initial STAGE_MONITOR_TASK.
        if (!LightExecutor.isMainProcess) {
            return
        }

        // The stage chosen here holds for the rest of the process, apart from the move to
        // STAGE_RECORD_TASK_CREATE_STACK after a successful filter below.
        currentStage = getCurrentStage()
        XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 1, currentStage = $currentStage")

        when (currentStage) {
            // Nothing to load: in STAGE_MONITOR_TASK data is still being gathered in memory, and
            // STAGE_DO_NOTHING has no files to read.
            STAGE_MONITOR_TASK, STAGE_DO_NOTHING -> {
                XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 2, STAGE_MONITOR_TASK, STAGE_DO_NOTHING")
                return
            }
            STAGE_FILTER_TOP_TASK -> {
                XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 3, STAGE_FILTER_TOP_TASK")

                val taskTimeInfoStr = FileIOUtils.readFile2String(allTaskInfoFile)
                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 3.1, taskTimeInfoStr = $taskTimeInfoStr")
                }

                // A null or empty read returns here, before the cleanup at the end of this branch.
                if (taskTimeInfoStr?.isEmpty() != false) {
                    return
                }

                try {
                    // The JSON shape is the one saveTaskInfo wrote from
                    // getAllTaskExeTimeMapForMonitorTask.
                    val allTaskInfoMap = GsonUtils.gson.fromJson<LinkedHashMap<String, ArrayList<TaskExeTimeInfo>>>(taskTimeInfoStr, object : TypeToken<LinkedHashMap<String, ArrayList<TaskExeTimeInfo>>>() {}.type)
                    XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 3.2, allTaskInfoMap.size = ${allTaskInfoMap.size}")

                    // Example: if one pool yields top tasks, the top file and the need-record file
                    // are written and the stage advances; if no task passes
                    // isTargetTaskExeTimeInfo, no top file is written, so after the cleanup below
                    // the next launch finds neither file and returns to STAGE_MONITOR_TASK or
                    // STAGE_DO_NOTHING.
                    if (allTaskInfoMap.size > 0) {
                        topTaskInfoMap = getTopTaskExeTimeMapForMonitorTask(allTaskInfoMap)

                        val topTaskExeTimeMapJonStr = topTaskInfoMap?.let {
                            GsonUtils.gson.toJson(topTaskInfoMap, object : TypeToken<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>() {}.type)
                        } ?: "null"

                        if (XYUtilsCenter.isDebug) {
                            XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 3.3, topTaskExeTimeMapJonStr = $topTaskExeTimeMapJonStr")
                        }

                        if (topTaskInfoMap.size > 0) {
                            FileIOUtils.writeFileFromString(topTaskInfoFile, topTaskExeTimeMapJonStr)

                            // Every top task name is added to needRecordCreateStackTaskMap,
                            // creating a set per pool on first use, so the names to record match
                            // the tasks saved in topTaskInfoFile.
                            topTaskInfoMap.forEach { (threadPoolName, topExeTimeInfoSet) ->
                                val taskNameSet = needRecordCreateStackTaskMap.getOrPut(threadPoolName) { ConcurrentHashSet<String>() }
                                topExeTimeInfoSet.forEach {
                                    taskNameSet.add(it.taskName)
                                }
                            }

                            // 保存记录task信息
                            val needRecordCreateStackTaskMapJsonStr = GsonUtils.gson.toJson(needRecordCreateStackTaskMap, object : TypeToken<ConcurrentHashMap<String, ConcurrentHashSet<String>>>() {}.type)
                            FileIOUtils.writeFileFromString(needRecordCreateStackTaskMapFile, needRecordCreateStackTaskMapJsonStr)

                            // Advancing the in-memory stage makes this process's later background
                            // saves write the need-record map and stacks instead of timing data.
                            currentStage = STAGE_RECORD_TASK_CREATE_STACK
                            if (XYUtilsCenter.isDebug) {
                                XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 3.4, needRecordCreateStackTaskMapJsonStr = $needRecordCreateStackTaskMapJsonStr")
                            }
                        }
                    }

                    allTaskInfoMap.clear()
                } catch (e: Throwable) {
                    // Any failure, including malformed JSON, is only logged; the cleanup below
                    // still runs, so the same data is read at most once.
                    e.printStackTrace()
                    XhsThreadLog.e(e)
                }

                // Runs whether or not filtering succeeded: live timings are dropped and
                // allTaskInfoFile is deleted, so the next launch goes by topTaskInfoFile alone.
                monitorTaskExeTimeMap.clear()
                allTaskInfoFile.delete()
            }
            // Prepares stack recording for this process: needRecordCreateStackTaskMap is loaded
            // from its file when present, otherwise rebuilt from topTaskInfoFile and written, and
            // without either file the branch returns before merging.
            STAGE_RECORD_TASK_CREATE_STACK -> {

                XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 4, STAGE_RECORD_TASK_CREATE_STACK")

                // 更新任务抓取条件，生成需要监测的任务集合
                if (!needRecordCreateStackTaskMapFile.exists()) {

                    if (!topTaskInfoFile.exists()) {
                        return
                    }

                    // 上一次的任务性能信息
                    val topTaskExeTimeMapStr = FileIOUtils.readFile2String(topTaskInfoFile)

                    if (XYUtilsCenter.isDebug) {
                        XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 4.1, topTaskExeTimeMapStr = $topTaskExeTimeMapStr")
                    }


                    // If the top file reads empty, topTaskInfoMap keeps its current content.
                    if (topTaskExeTimeMapStr?.isNotEmpty() == true) {
                        topTaskInfoMap = GsonUtils.gson.fromJson(
                            topTaskExeTimeMapStr,
                            object : TypeToken<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>() {}.type)
                    }

                    topTaskInfoMap.forEach { (threadPoolName, topExeTimeInfoSet) ->
                        val taskNameSet = needRecordCreateStackTaskMap.getOrPut(threadPoolName) { ConcurrentHashSet<String>() }
                        topExeTimeInfoSet.forEach {
                            taskNameSet.add(it.taskName)
                        }

                        // The whole map is serialised and the file rewritten once per pool, so
                        // after the loop the file holds every pool's names.
                        val needRecordCreateStackTaskMapJsonStr = needRecordCreateStackTaskMap?.let {
                            GsonUtils.gson.toJson(
                                    needRecordCreateStackTaskMap,
                                    object : TypeToken<Map<String, Set<String>>>() {}.type)
                        } ?: "null"

                        if (XYUtilsCenter.isDebug) {
                            XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 4.2, needRecordCreateStackTaskMapJsonStr = $needRecordCreateStackTaskMapJsonStr")
                        }

                        FileIOUtils.writeFileFromString(needRecordCreateStackTaskMapFile, needRecordCreateStackTaskMapJsonStr)
                    }

                } else {
                    val needRecordCreateStackTaskMapJsonStr = FileIOUtils.readFile2String(needRecordCreateStackTaskMapFile)
                    if (XYUtilsCenter.isDebug) {
                        XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 4.3, needRecordCreateStackTaskMapJsonStr = $needRecordCreateStackTaskMapJsonStr")
                    }


                    if (needRecordCreateStackTaskMapJsonStr?.isNotEmpty() == true) {
                        // The loaded map replaces the field's instance, so names added to the
                        // previous instance before this point are not kept.
                        needRecordCreateStackTaskMap = GsonUtils.gson.fromJson(
                            needRecordCreateStackTaskMapJsonStr,
                            object : TypeToken<ConcurrentHashMap<String, ConcurrentHashSet<String>>>() {}.type


                        )
                    }
                }

                // Folds stacks saved by the previous process into previousTaskCreateStackMapFile
                // before this process saves new ones.
                tryMergeTaskCreateStackMap()

                // Live timings are discarded; this stage does not save them.
                allTaskInfoFile.delete()
                monitorTaskExeTimeMap.clear()
            }
            STAGE_REPORT_TASK_INFO -> {
                XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 5, STAGE_REPORT_TASK_INFO")
                // Without a top file there is nothing to report, so every file is removed and the
                // next launch starts a new cycle.
                if (!topTaskInfoFile.exists()) {
                    deleteAllFile()
                    return
                }

                // 延迟上报
                LightExecutor.executeDelayedAfterFirstScreen(object : XYRunnable("reportTaskInfo") {
                    override fun execute() {
                        tryMergeTaskCreateStackMap()

                        val topTaskExeTimeMapStr = FileIOUtils.readFile2String(topTaskInfoFile)
                        if (topTaskExeTimeMapStr?.isNotEmpty() == true) {
                            topTaskInfoMap = GsonUtils.gson.fromJson(
                                topTaskExeTimeMapStr,
                                object : TypeToken<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>() {}.type)
                        }

                        // With no previous stack file an empty map is passed, so every top task is
                        // reported with a null stack.
                        var taskCreateStackMap = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
                        val previousTaskCreateStackMapStr = FileIOUtils.readFile2String(previousTaskCreateStackMapFile)
                        if (previousTaskCreateStackMapStr?.isNotEmpty() == true) {
                            taskCreateStackMap = GsonUtils.gson.fromJson(
                                previousTaskCreateStackMapStr,
                                object : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>() {}.type)
                        }

                        reportTaskInfo(taskCreateStackMap)
                        deleteAllFile()
                    }
                }, TaskType.SHORT_IO, 3000L)
            }

            else -> {
                XhsThreadLog.d("TaskMonitor.loadSavedThreadPoolApmInfo(), 6")
                // getCurrentStage as written returns only the values handled above. STAGE_ERROR is
                // stored before the debug-app throw, so saveTaskInfo matches no branch for the
                // rest of the process.
                currentStage = STAGE_ERROR
                if (XYUtilsCenter.isDebugApp) {
                    throw ThreadLibException("currentStage的状态错误，currentStage = ${currentStage}, 不是指定的4种状态中的一种")
                }
            }
        }
    }

    /**
     * Derives the stage from disk in priority order: topTaskInfoFile, then allTaskInfoFile, then
     * needMonitorTask. Example: with both files present the result is
     * STAGE_RECORD_TASK_CREATE_STACK or STAGE_REPORT_TASK_INFO, never STAGE_FILTER_TOP_TASK; with
     * neither file and needMonitorTask false it is STAGE_DO_NOTHING.
     */
    fun getCurrentStage(): Int {
        return when { topTaskInfoFile.exists() -> {
                if (isIntervalLongEnough) {
                    STAGE_REPORT_TASK_INFO
                } else {
                    STAGE_RECORD_TASK_CREATE_STACK
                }
            }
            allTaskInfoFile.exists() -> {
                STAGE_FILTER_TOP_TASK
            }
            else -> {
                if (!needMonitorTask) {
                    STAGE_DO_NOTHING
                } else {
                    STAGE_MONITOR_TASK
                }
            }
        }
    }

    /**
     * Reports each top task through threadLibCallback.reportTopTask with its pool's saved core
     * info and its creation stack; either may be null when the pool or task is missing from the
     * saved maps. The TaskExeTimeInfo objects in topTaskInfoMap are changed in place.
     */
    fun reportTaskInfo(taskCreateStackMap : ConcurrentHashMap<String, ConcurrentHashMap<String, String>>) {
        var threadPoolCoreInfoMap = HashMap<String, ThreadPoolCoreApmInfo>()

        // With no saved core info the map stays empty, so every task is reported with a null
        // threadPoolCoreApmInfo.
        if (threadPoolApmInfoFile.exists()) {
            val threadPoolCoreInfoStr = FileIOUtils.readFile2String(threadPoolApmInfoFile)
            if (threadPoolCoreInfoStr?.isNotEmpty() == true) {
                threadPoolCoreInfoMap = GsonUtils.gson.fromJson(
                    threadPoolCoreInfoStr,
                    object : TypeToken<HashMap<String, ThreadPoolCoreApmInfo>>() {}.type
                )
            }
        }

        topTaskInfoMap.forEach { (threadPoolName, topTaskExeInfoSet) ->
            topTaskExeInfoSet.forEach {
                val stack = taskCreateStackMap.get(threadPoolName)?.get(it.taskName)
                it.threadPoolCoreApmInfo = threadPoolCoreInfoMap.get(threadPoolName)

                // 上报
                LightExecutor.threadLibCallback.reportTopTask(it, stack)

                if (XYUtilsCenter.isDebug) {
                    val taskExeTimeInfoStr = GsonUtils.gsonPretty.toJson(
                            it,
                            object : TypeToken<TaskExeTimeInfo>() {}.type
                    )

                    XhsThreadLog.d("TaskMonitor.reportTaskInfo(), taskExeTimeInfo = $taskExeTimeInfoStr, stack = $stack")
                }
            }
        }

    }

    /**
     * Deletes all six files regardless of stage; the results of delete are not checked, and a file
     * that remains is seen by getCurrentStage on the next launch.
     */
    fun deleteAllFile() {
        XhsThreadLog.d("TaskMonitor.deleteAllFile()")
        allTaskInfoFile.delete()
        topTaskInfoFile.delete()
        currentProcessTaskCreateStackMapFile.delete()
        previousTaskCreateStackMapFile.delete()
        needRecordCreateStackTaskMapFile.delete()
        threadPoolApmInfoFile.delete()
    }

    /**
     * 合并currentTaskCreateStackMap和previousTaskCreateStackMap
     */
    fun tryMergeTaskCreateStackMap() {

        // 没有previous文件，把current文件重命名为previous
        if (!previousTaskCreateStackMapFile.exists()) {

            // First merge: the current-process file simply takes the previous name, and the result
            // of renameTo is not checked.
            if (currentProcessTaskCreateStackMapFile.exists()) {
                currentProcessTaskCreateStackMapFile.renameTo(previousTaskCreateStackMapFile)

                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("TaskMonitor.tryMergeTaskCreateStackMap(), 1, currentProcessTaskCreateStackMapFile.renameTo(previousTaskCreateStackMapFile)")
                }
            } else {
                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("TaskMonitor.tryMergeTaskCreateStackMap(), 2, previousTaskCreateStackMapFile和currentProcessTaskCreateStackMapFile都不存在")
                }
            }
        } else {
            // 有previous文件

            // 合并previous和current，得到previous
            if (currentProcessTaskCreateStackMapFile.exists()) {

                val previousTaskCreateStackMapStr = FileIOUtils.readFile2String(previousTaskCreateStackMapFile)
                val currentTaskCreateStackMapStr = FileIOUtils.readFile2String(currentProcessTaskCreateStackMapFile)

                if (XYUtilsCenter.isDebug) {
                    XhsThreadLog.d("TaskMonitor.tryMergeTaskCreateStackMap(), 3, previousTaskCreateStackMapStr = $previousTaskCreateStackMapStr")
                    XhsThreadLog.d("TaskMonitor.tryMergeTaskCreateStackMap(), 4, currentTaskCreateStackMapStr = $currentTaskCreateStackMapStr")
                }


                // If either file reads as null or empty nothing is merged and
                // currentProcessTaskCreateStackMapFile is kept, so the next call tries again.
                if (previousTaskCreateStackMapStr.isNullOrEmpty() || currentTaskCreateStackMapStr.isNullOrEmpty()) {
                    // 有一个文件为空时不合并
                } else {

                    val previousTaskCreateStackMap = GsonUtils.gson.fromJson<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>(previousTaskCreateStackMapStr, object : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>() {}.type)
                    val currentTaskCreateStackMap = GsonUtils.gson.fromJson<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>(currentTaskCreateStackMapStr, object : TypeToken<ConcurrentHashMap<String, ConcurrentHashMap<String, String>>>() {}.type)

                    // Stacks already in previous win: a current entry is added only for a task
                    // name previous lacks. Example: previous {pool: {A: s1}} and current {pool:
                    // {A: s2, B: s3}} give {pool: {A: s1, B: s3}}.
                    currentTaskCreateStackMap.forEach { (threadPoolName, stackMap) ->
                        val previousStackMap = previousTaskCreateStackMap.getOrPut(threadPoolName) { ConcurrentHashMap<String, String>() }

                        stackMap.forEach { (taskName, stack) ->
                            if (!previousStackMap.containsKey(taskName)) {
                                previousStackMap[taskName] = stack
                            }
                        }
                    }

                    val previousMapJsonStr = previousTaskCreateStackMap?.let {
                        GsonUtils.gson.toJson(
                                previousTaskCreateStackMap,
                                object : TypeToken<Map<String, Map<String, String>>>() {}.type
                        )
                    } ?: "null"

                    // The merged map overwrites the previous file, and only after that is the
                    // current file removed.
                    FileIOUtils.writeFileFromString(previousTaskCreateStackMapFile, previousMapJsonStr)

                    // 删除当前文件
                    currentProcessTaskCreateStackMapFile.delete()

                    if (XYUtilsCenter.isDebug) {
                        XhsThreadLog.d("TaskMonitor.tryMergeTaskCreateStackMap(), 5, previousMapJsonStr = $previousMapJsonStr")
                    }
                }

            }
        }
    }

    // 根据配置的比例、时间间隔和已有的数据决定是否监测任务
    fun checkNeedMonitorTask() {
        // Decides sampling for this process, and every refusal goes through doNotMonitorTask,
        // which also drops collected timings. A zero ratio, a save within the interval, or either
        // pending file refuses first, so a new round starts only after the previous round's files
        // are gone.
        if (XYUtilsCenter.isDebug) {
            XhsThreadLog.d("TaskMonitor.checkNeedMonitorTask(), 1, isIntervalLongEnough = $isIntervalLongEnough, topTaskExeTimeMapFile.exists() = ${topTaskInfoFile.exists()}, monitorTaskExeTimeMapFile.exists() = ${allTaskInfoFile.exists()}")
        }

        if (LightExecutor.threadPoolConfig.taskMonitorConfig.monitorTaskRatio == 0) {
            doNotMonitorTask()
            return
        }

        // 距离上一次保存数据的时间间隔太短
        if (!isIntervalLongEnough) {
            doNotMonitorTask()
            return
        }

        // 已经有老的数据
        if (topTaskInfoFile.exists()) {
            doNotMonitorTask()
            return
        }

        // 有老的监测数据
        if (allTaskInfoFile.exists()) {
            doNotMonitorTask()
            return
        }

        // randomValue lies in 0..9999 and monitoring continues when randomValue <=
        // monitorTaskRatio, so a ratio of 100 passes for 101 of 10,000 values, about 1%, a ratio
        // of 9999 or more always passes, and a negative ratio never does. A ratio of 0 is refused
        // earlier; here it would still pass one time in 10,000.
        val randomValue = (Math.random() * 10000).toInt()
        XhsThreadLog.d("TaskMonitor.checkNeedMonitorTask(), 2, randomValue = $randomValue, monitorTaskRatio = ${LightExecutor.threadPoolConfig.taskMonitorConfig.monitorTaskRatio}")
        if (LightExecutor.threadPoolConfig.taskMonitorConfig.monitorTaskRatio < randomValue) {
            doNotMonitorTask()
            return
        }

        XhsThreadLog.d("TaskMonitor.checkNeedMonitorTask(), 3, needMonitorTask = true")
        // needMonitorTask starts as true, so this line changes it only after an earlier refusal;
        // collected data is left as it is.
        needMonitorTask = true
    }

    /**
     * Turns recording off and discards all live timings under the object lock, so no
     * addTaskExeTimeForMonitor call is midway through a pool's map while it is cleared.
     */
    @Synchronized
    fun doNotMonitorTask() {
        XhsThreadLog.d("TaskMonitor.doNotMonitorTask(), needMonitorTask = false")
        needMonitorTask = false
        monitorTaskExeTimeMap.clear()
    }
}
