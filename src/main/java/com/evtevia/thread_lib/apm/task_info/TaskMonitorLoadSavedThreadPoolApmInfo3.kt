/*
 * Runs as the "report_top_task" job. It reads the saved task creation stacks and top-task
 * statistics, passes them to TaskMonitor for reporting, then deletes the files and empties the
 * shared TaskMonitor maps. The order of these steps matters. The merge runs before the stack file
 * is read, and both loads happen before the report. Clearing comes only after the report, so the
 * report sees the saved data and the next run starts from empty maps.
 */
package com.evtevia.thread_lib.apm.task_info

import com.evtevia.test.FileIOUtils
import com.evtevia.thread_lib.utils.GsonUtils
import com.evtevia.utils.async.run.task.XYRunnable

import java.util.concurrent.ConcurrentHashMap

class TaskMonitorLoadSavedThreadPoolApmInfo3 :XYRunnable("report_top_task") {

    override fun execute() {
        TaskMonitor.tryMergeTaskCreateStackMap() //尝试合并任务创建堆栈
        val previousTaskCreateStackMap = ConcurrentHashMap<String, ConcurrentHashMap<String,String>>()
        //加载之前保存的任务创建堆栈
        if(TaskMonitor.previousTaskCreateStackMapFile.exists()){
            val previousTaskCreateStackText = FileIOUtils.readFile2String(TaskMonitor.previousTaskCreateStackMapFile)
            GsonUtils.gson.fromJson<ConcurrentHashMap<String, ConcurrentHashMap<String,String>>>(previousTaskCreateStackText,
                //必须声明泛型类型否则调用fromJson方法会有问题
                TaskMonitorLoadSavedThreadPoolApmInfo3ExecuteFromJson1().type)?.let { previousTaskCreateStackMap.putAll(it) }
        }
        val historyTopTaskExeTimeInfoText = FileIOUtils.readFile2String(TaskMonitor.topTaskInfoFile)
        // If the read returns null or an empty string, topTaskInfoMap keeps its current contents.
        if(!historyTopTaskExeTimeInfoText.isNullOrEmpty()){
            TaskMonitor.topTaskInfoMap = GsonUtils.gson.fromJson<ConcurrentHashMap<String, HashSet<TaskExeTimeInfo>>>(historyTopTaskExeTimeInfoText,
                //必须声明泛型类型否则调用fromJson方法会有问题
                TaskMonitorLoadSavedThreadPoolApmInfo3ExecuteFromJson2().type)
        }
        TaskMonitor.reportTaskInfo(previousTaskCreateStackMap)
        TaskMonitor.deleteAllFile()
        previousTaskCreateStackMap.clear()
        TaskMonitor.topTaskInfoMap.clear()
        TaskMonitor.monitorTaskExeTimeMap.clear()
        TaskMonitor.currentProcessTaskCreateStackMap.clear()
        TaskMonitor.needRecordCreateStackTaskMap.clear()
    }
}
