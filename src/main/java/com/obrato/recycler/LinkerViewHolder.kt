/*
 * Holder that forwards binding and window-lifecycle events to subjects passed in alongside its
 * linker, so subscribers to those subjects do the actual work. Each payload is sent as its own
 * data event, and a bind with no payloads sends one event with a null payload.
 */
package com.obrato.recycler

import com.obrato.library_core.v2.ViewLinker

import io.reactivex.subjects.BehaviorSubject

/**
 * description: 展示数据更新 生命周期状态改变 事件分发出去处理
 *
 * 这里的特点：数据可以更新和 view的生命周期的改变都交给外部来实现。
 */
class LinkerViewHolder<T : Any, L : ViewLinker<*, *, *, *>> internal constructor(
        /**
         * 当前itemView的linker
         */
        val linker: L,
        /**
         * 用于发布数据更新的
         */
        private val updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>>,
        /**
         * 用于发布Item的状态改变的
         */
        private val lifecycleChangePublishSubject: BehaviorSubject<Pair<ItemLifecycleStatus, Int>>) :
        KotlinViewHolder(linker.view) {

    /**
     * Update the data.
     *
     * @param data     Item data.
     * @param payloads Loads data.
     */
    fun onBindData(data: T, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            // 把数据实时的传递到其它观察者实现里 （注意这里如果想要获取正确的position的话不要定值 值不会变的）
            updateDataPublishSubject.onNext(Triple({ adapterPosition }, data, null))
        } else {
            for (obj in payloads) {
                updateDataPublishSubject.onNext(Triple({ adapterPosition }, data, obj))
            }
        }
    }

    fun lifecycleChange(lifecycleStatus: ItemLifecycleStatus) {
        // Unlike data events, the lifecycle event carries adapterPosition read once, at the moment
        // the status is sent.
        lifecycleChangePublishSubject.onNext(Pair(lifecycleStatus, adapterPosition))
    }
}
