package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority

/**
 * 使用lambda的XYCallable
 *
 * @param V 返回值
 * @param action 提交到异步执行的lambda函数 () -> V
 * @param name 任务的名字
 * @param taskPriority 任务优先级
 */
class XYLambdaCallable<V>(val action: () -> V, name: String, taskPriority: XYTaskPriority = XYTaskPriority.NORMAL) : XYCallable<V>(name, taskPriority) {

    /**
     * The lambda's result is returned as is. Its exceptions pass through call(), which still
     * restores the thread name.
     */
    override fun execute(): V {
        return action.invoke()
    }

    override fun toString(): String {
        return "XYLambdaRunnable(name='$name', taskPriority=$taskPriority"
    }

}
