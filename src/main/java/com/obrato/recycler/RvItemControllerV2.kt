package com.obrato.recycler

import android.os.Bundle

import com.obrato.library_core.v2.Controller
import com.obrato.library_core.v2.Linker
import com.obrato.library_core.v2.Presenter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.lifecycle.LifecycleScopeProvider

import io.reactivex.Observable

import javax.inject.Inject

abstract class RvItemControllerV2<P : Presenter, C : Controller<P, C, L>, L : Linker<C, L, *>, PM : Any>
    : Controller<P, C, L>() {

    /**
     * ItemLifecycleStatus 展示的生命周期状态
     */
    @Inject
    lateinit var lifecycleObservable: Observable<Pair<ItemLifecycleStatus, Int>>

    /**
     * update the value of the viewHolder.
     *
     * Triple: position / data that being bound / loads data
     */
    @Inject
    lateinit var updateDateObservable: Observable<Triple<() -> Int, PM, Any?>>

    /**
     * Holds -1 until the first bind event arrives. Call it to get the position rather than reading
     * a stored number.
     */
    protected var position = { -1 }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)

        // The cast requires the controller to be a LifecycleScopeProvider; otherwise it throws.
        // Both subscriptions are disposed with the controller's lifecycle.
        updateDateObservable.`as`<ObservableSubscribeProxy<Triple<() -> Int, PM, Any?>>>(
                AutoDispose.autoDisposable(this as LifecycleScopeProvider<*>))
                .subscribe { triple: Triple<() -> Int, PM, Any?> ->
                    position = triple.first // position可能会更改
                    // Payload is null for a full bind. Otherwise this is called once per payload
                    // with the same data.
                    onBindData(triple.second, triple.third)
                }

        // Position comes as a snapshot Int and may be -1. It can differ from position(), which is
        // read at call time.
        lifecycleObservable.`as`<ObservableSubscribeProxy<Pair<ItemLifecycleStatus, Int>>>(
                AutoDispose.autoDisposable(this as LifecycleScopeProvider<*>))
                .subscribe { (first, second): Pair<ItemLifecycleStatus, Int> ->
                    when (first) {
                        // Each status maps to exactly one hook. The hooks do nothing unless
                        // overridden.
                        ItemLifecycleStatus.ATTACHED -> onAttachedToWindow(second)
                        ItemLifecycleStatus.DETACHED -> onDetachedFromWindow(second)
                        ItemLifecycleStatus.VIEW_RECYCLED -> onViewRecycled(second)
                        ItemLifecycleStatus.FAILED_TO_RECYCLER_VIEW -> onFailedToRecyclerView(second)
                    }
                }
    }

    /**
     * Bind the data, called when the view holder publishes bound data.
     *
     * @param data     The data of item.
     * @param payloads The loads data.
     */
    abstract fun onBindData(data: PM, payloads: Any?)

    /**
     * The view has been attached to Window.
     *
     * @param position The index.
     */
    open fun onAttachedToWindow(position: Int) {
        // do nothing.
    }

    /**
     * The view has been detached from Window.
     *
     * @param position The index.
     */
    open fun onDetachedFromWindow(position: Int) {
        // do nothing.
    }

    /**
     * The view has been recycled.
     *
     * @param position The index.
     */
    open fun onViewRecycled(position: Int) {
        // do nothing.
    }

    /**
     * The view failed to recycler view.
     *
     * @param position The index.
     */
    open fun onFailedToRecyclerView(position: Int) {
        // do nothing.
    }
}
