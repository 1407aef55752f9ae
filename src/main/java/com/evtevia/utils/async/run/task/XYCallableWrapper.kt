package com.evtevia.utils.async.run.task

import com.evtevia.thread_lib.model.XYTaskPriority

import java.util.concurrent.Callable

/**
 * 使用其他线程池的Callable
 *
 * @param V 返回值
 * @param callable 提交到XYXECutor异步执行的任务
 * @param name 任务的名字
 * @param taskPriority 任务优先级
 */
class XYCallableWrapper<V>(val callable: Callable<V>, name: String, taskPriority: XYTaskPriority = XYTaskPriority.NORMAL) : XYCallable<V>(name, taskPriority) {

    /**
     * Runs the wrapped Callable on the thread that call() has renamed. Its exceptions propagate
     * after the name is restored.
     */
    override fun execute(): V {
        return callable.call()
    }

    override fun toString(): String {
        return "XYCallableWrapper(name='$name', taskPriority=$taskPriority"
    }

}
