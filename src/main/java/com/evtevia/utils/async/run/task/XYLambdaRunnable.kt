package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority

/**
 * 使用lambda的XYRunnable
 * @param action 提交到异步执行的lambda函数 () -> Unit
 * @param name 任务的名字
 * @param taskPriority 任务优先级
 */
class XYLambdaRunnable(val action: () -> Unit, name: String, taskPriority: XYTaskPriority = XYTaskPriority.NORMAL) : XYRunnable(name, taskPriority), Runnable {

    /**
     * The action runs once per execute() call, and its exceptions propagate to the caller.
     */
    override fun execute() {
        action.invoke()
    }

    override fun toString(): String {
        return "XYLambdaRunnable(name='$name', taskPriority=$taskPriority"
    }

}
