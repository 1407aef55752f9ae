package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority
import com.evtevia.utils.async.run.XYThreadPriority

/**
 * 业务统一的任务使用的模板类
 *
 * @param name 任务的名字
 * @param taskPriority 任务优先级
 */
abstract class UserBaseTask @JvmOverloads constructor(
        val name: String,
        val taskPriority: XYTaskPriority = XYTaskPriority.NORMAL
) {

    companion object {

        /**
         * 将旧的优先级迁移为新的优先级
         * @param oldPriority 旧优先级
         * @return 新的优先级 对应关系如下:
         * LOW -> LOW，NORMAL -> NORMAL，HIGH -> HIGH，其他 -> NORMAL
         */
        fun getNewPriority(oldPriority: XYThreadPriority): XYTaskPriority {
            // MATCH_POOL falls to else and becomes NORMAL. Any XYThreadPriority constant added
            // later would also become NORMAL without a compile error.
            return when (oldPriority) {
                XYThreadPriority.LOW -> XYTaskPriority.LOW
                XYThreadPriority.NORMAL -> XYTaskPriority.NORMAL
                XYThreadPriority.HIGH -> XYTaskPriority.HIGH
                else -> XYTaskPriority.NORMAL
            }
        }

    }

}
