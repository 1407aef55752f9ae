/*
 * Base controller that calls its presenter's load on attach and unload on detach. It publishes
 * ATTACH, ATTACHED and DETACH through a BehaviorSubject, so AutoDispose can bind subscriptions to
 * it. attach must precede detach, and presenter must be injected before either, since both hooks
 * call it.
 */
package com.obrato.library_core.v2

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.obrato.library_core.LCBDebugLog
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Description：控制器基类，通过[ControllerLifecycleEvent]提供生命周期范围
 */
abstract class Controller<P : Presenter, C : Controller<P, C, L>, L : Linker<C, L, *>> : LifecycleScopeProvider<Controller.ControllerLifecycleEvent> {
    /*  ****************************
        ***********  加载  *********
        ****************************/
    /**
     * 对应的[Linker]，**不要**轻易干预该元素。常用于动态管理*自身*或共享*VM*
     */
    var linker: L? = null

    /**
     * Must be set before attach or detach; otherwise reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: P

    /*  生命周期监控 */
    // 发出该Controller自身的生命周期事件
    private val lifecycleSubject = BehaviorSubject.create<ControllerLifecycleEvent>()
    /**
     * Any subscription made at ATTACH or ATTACHED ends at DETACH. Binding after DETACH throws
     * LifecycleEndedException because the scope is already over.
     */
    private val lifecycleFunction: CorrespondingEventsFunction<ControllerLifecycleEvent> = CorrespondingEventsFunction {
        when (it) {
            ControllerLifecycleEvent.ATTACH, ControllerLifecycleEvent.ATTACHED -> ControllerLifecycleEvent.DETACH
            else -> throw LifecycleEndedException()
        }
    }

    /**
     * hide() exposes the events without letting callers push into the subject.
     */
    override fun lifecycle(): Observable<ControllerLifecycleEvent> = lifecycleSubject.hide()
    override fun correspondingEvents(): CorrespondingEventsFunction<ControllerLifecycleEvent> = lifecycleFunction
    /**
     * Null before the first attach; otherwise this is the latest emitted event.
     */
    override fun peekLifecycle(): ControllerLifecycleEvent? = lifecycleSubject.value

    enum class ControllerLifecycleEvent {
        // 在onAttach（presenter.dispatchLoad）之前发出
        ATTACH,
        // 在onAttach（presenter.dispatchLoad）之后发出
        ATTACHED,
        // 在onDetach（presenter.dispatchUnload）之后发出
        DETACH
    }

    /* 组件及UI生命周期 */
    /**
     * 调用presenter.dispatchLoad
     */
    protected open fun onAttach(savedInstanceState: Bundle?) {
        LCBDebugLog.d("$this onAttach")
        presenter.dispatchLoad()
    }

    /**
     * 调用presenter.dispatchUnload
     */
    protected open fun onDetach() {
        LCBDebugLog.d("$this onDetach")
        presenter.dispatchUnload()
    }

    /**
     * 发出[ControllerLifecycleEvent.ATTACH]，调用[onAttach]后发出[ControllerLifecycleEvent.ATTACHED]
     */
    fun attach(savedInstanceState: Bundle?) {
        LCBDebugLog.d("$this attach")
        // Emitted before onAttach so subscriptions made inside onAttach already resolve to the
        // DETACH end.
        lifecycleSubject.onNext(ControllerLifecycleEvent.ATTACH)
        onAttach(savedInstanceState = savedInstanceState)
        // ATTACHED signals that presenter.dispatchLoad has returned.
        lifecycleSubject.onNext(ControllerLifecycleEvent.ATTACHED)
    }

    /**
     * 调用[onDetach]后发出[ControllerLifecycleEvent.DETACH]
     */
    fun detach() {
        LCBDebugLog.d("$this detach")
        // onDetach runs before DETACH is emitted, so bound subscriptions stay alive while the
        // presenter unloads.
        onDetach()
        lifecycleSubject.onNext(ControllerLifecycleEvent.DETACH)
    }

    /* key事件 */
    /**
     * 键盘事件监听，默认不消费（返回false）
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    @Deprecated("use LCBActivity.newIntentEvent() instead", ReplaceWith("activity.newIntentEvent()"))
    open fun onNewIntent(intent: Intent) {
    }

    /**
     * 保存状态，默认空实现
     */
    open fun onSaveInstanceState(outState: Bundle) {
    }
}
