package com.obrato.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.obrato.library_core.v2.Linker
import com.obrato.library_core.v2.ViewLinker

import io.reactivex.subjects.BehaviorSubject

/**
 * description: Base class.
 *
 * @param <T> 此 item对应的数据
 * @param <VH> 自定义的 ViewHolder，保留给父使用，子可以重置
 * @param <L> linker 重置由子进行实现
 * @param <D> 外部包装的依赖
 */
abstract class RvItemBinderV2<T : Any, VH : LinkerViewHolder<T, L>, L : ViewLinker<*, *, *, *>, D>(
        /**
         * 给子使用的，父进行一下传递。谁想要谁参数就重载一下。
         */
        protected val dependency: D,
        /**
         * Attach the Linker to the parent Controller.
         */
        private val attachChild: (Linker<*, *, *>) -> Unit,
        /**
         * confirm whether have attached.
         */
        private val isAttached: (Linker<*, *, *>) -> Boolean
) : ItemViewBinder<T, VH>() {

    /**
     * Instantiate the created linker according to the factory implementation function.
     *
     * @param parent The itemView's container.
     * @return The linker.
     */
    abstract fun createLinker(
            parent: ViewGroup,
            updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<ItemLifecycleStatus, Int>>
    ): L

    /**
     * Every holder gets its own pair of subjects, shared by its linker and the holder itself. The
     * linker is built first because the holder takes it.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {

        // BehaviorSubject replays the latest value, so a subscriber that arrives after the first
        // bind still gets the current data.
        val updateDataPublishSubject = BehaviorSubject.create<Triple<() -> Int, T, Any?>>()
        val lifecycleChangePublishSubject = BehaviorSubject.create<Pair<ItemLifecycleStatus, Int>>()

        return createHolder(
                createLinker(parent, updateDataPublishSubject, lifecycleChangePublishSubject),
                updateDataPublishSubject, lifecycleChangePublishSubject)

    }

    /**
     * Custom implement factory implements.You are free to customize some properties,but must return.
     * <p>
     * 创建 holder，这里一般父进行如下的参数传递中转，如果子填写的参数不能传递的话那么就进行父调子的调用。
     *
     * @param linker                   The linker.
     * @param updateDataPublishSubject Data update subject.
     * @return ViewHolder.
     */
    abstract fun createHolder(
            linker: L,
            updateDataPublishSubject: BehaviorSubject<Triple<() -> Int, T, Any?>>,
            lifecycleChangePublishSubject: BehaviorSubject<Pair<ItemLifecycleStatus, Int>>): VH

    // Do not implement this method, avoid code confusion, binding is done in the payloads
    // overload below, so this method is not called.
    override fun onBindViewHolder(holder: VH, item: T) {}

    // 这才是实际进行绑定的方法。
    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        // The linker is attached on first bind, not at creation. The isAttached check stops
        // rebinds of a reused holder from attaching it twice.
        val linker: Linker<*, *, *> = holder.linker
        if (!isAttached(linker)) {
            attachChild.invoke(linker)
        }
        // Data is published only after the linker is attached.
        holder.onBindData(item, payloads)
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.lifecycleChange(ItemLifecycleStatus.ATTACHED)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.lifecycleChange(ItemLifecycleStatus.DETACHED)
    }

    override fun onFailedToRecycleView(holder: VH): Boolean {
        // The event is published before super decides. The recycle result comes entirely from
        // super.
        holder.lifecycleChange(ItemLifecycleStatus.FAILED_TO_RECYCLER_VIEW)
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.lifecycleChange(ItemLifecycleStatus.VIEW_RECYCLED)
    }
}
