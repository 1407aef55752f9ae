/*
 * Base fragment that builds a ViewLinker from a component handed in before the view exists, and
 * that republishes lifecycle, view and activity creation, hidden state and activity results as
 * RxJava streams for AutoDispose. A component reaches onCreateView by one of two routes. The first
 * is the shared companion map, keyed by its wrapper's hash code. The second is a map tagged on the
 * parent ViewGroup, keyed by the component's own hash code. Either way, the key travels in the
 * arguments bundle. onCreateView resolves the component, then creates and attaches the linker and
 * returns its view; onDestroyView detaches it.
 */
package com.obrato.library_core.v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.obrato.library_core.R
import com.obrato.library_core.result.OnActivityResultBean
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

abstract class LCBFragmentV2<C : Any> : Fragment(), LifecycleScopeProvider<Lifecycle.Event> {

    companion object {
        private const val COMPONENT_KEY = "component"
        private const val COMPONENT_KEY_V2 = "component_v2"
        /**
         * Shared by every instance. onCreateView removes each entry when it reads it.
         */
        private val componentMap = mutableMapOf<Int, Any>()
    }

    /**
     * Kept after lookup, so a later onCreateView, whose map entry is already gone, reuses it
     * through the ?: fallback.
     */
    private var component: C? = null
    var linker: ViewLinker<*, *, *, *>? = null

    private val onActivityResultPublishSubjectSet by lazy(LazyThreadSafetyMode.NONE) {
        HashSet<PublishSubject<OnActivityResultBean>>()
    }
    private val lifecycleSubject = BehaviorSubject.create<Lifecycle.Event>()
    private val hiddenChanges = BehaviorSubject.create<Boolean>()
    private val extraLifecycleSubject = BehaviorSubject.create<ExtraLifeCycleEvent>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without a container nothing is resolved and the fragment returns no new view.
        container?.run {
            // Route one reads COMPONENT_KEY, removes that entry from the shared map, unwraps it
            // and casts it to C. If any step yields null, the current component is kept. getInt
            // returns 0 when the key is absent.
            component = arguments
                ?.getInt(COMPONENT_KEY)
                .run { componentMap.remove(this) as? ComponentWrapper }
                ?.component
                ?.run { this as? C }
                ?: component

            // Route two looks up COMPONENT_KEY_V2 in the map tagged on the container. That entry
            // is not removed, so it stays available for later view creations.
            if (component == null) {
                component = arguments?.getInt(COMPONENT_KEY_V2)
                    ?.let { key -> (getTag(R.id.lcb_parent_component) as? MutableMap<*, *>)?.get(key) }
                    ?.run { this as? C }
            }

            // createLinker runs only when a component was found; otherwise linker keeps its
            // previous value.
            component
                ?.let { createLinker(this, it) }
                ?.let {
                    it.attach(savedInstanceState)
                    linker = it
                }

        }
        return linker?.view
    }

    /**
     * May component null when use in fragment
     */
    @Deprecated("May component null when use in fragment")
    fun withComponent(component: C) =
        withComponent(ComponentWrapper(component))

    /**
     * Stores the component in a map tagged on parent, creating the map on first use, and records
     * the component's hashCode in the arguments. onCreateView finds it when that parent is the
     * container. Two components with equal hash codes overwrite each other.
     */
    fun withComponent(component: C, parent: ViewGroup): LCBFragmentV2<C> {
        (parent.getTag(R.id.lcb_parent_component)
            ?.run { this as? MutableMap<Int, Any> }
            ?: run {
                val tempMap = mutableMapOf<Int, Any>()
                parent.setTag(R.id.lcb_parent_component, tempMap)
                tempMap
            }).apply {
                if (arguments == null) {
                    arguments = Bundle()
                }

                // The same hash code serves as both the argument value and the map key.
                component.hashCode()
                    .apply {
                        arguments?.putInt(COMPONENT_KEY_V2, this)
                    }
                    .apply {
                        put(this, component)
                    }
            }

        return this
    }

    private fun withComponent(componentWrapper: ComponentWrapper): LCBFragmentV2<C> {
        if (arguments == null) {
            arguments = Bundle()
        }

        // The key is the wrapper's hash code, which is by identity, so two calls with the same
        // component usually get different keys.
        componentWrapper.hashCode().apply {
            arguments?.putInt(COMPONENT_KEY, this)
        }.apply {
            componentMap.put(this, componentWrapper)
        }
        return this
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Put the component back into componentMap so a recreated view can pick it up again
        arguments?.run {
            // Only the shared-map route needs a re-put, because the tag map never loses its entry.
            if (containsKey(COMPONENT_KEY)) {
                getInt(COMPONENT_KEY).let { key ->
                    component?.let { componentMap.put(key, ComponentWrapper(it)) }
                }
            }
        }
        linker?.onSaveInstanceState(outState)
    }

    override fun lifecycle(): Observable<Lifecycle.Event> {
        return lifecycleSubject.hide()
    }

    override fun peekLifecycle(): Lifecycle.Event? {
        return lifecycleSubject.value
    }

    /**
     * Same pairing as the activity; subscribing at ON_DESTROY throws.
     */
    override fun correspondingEvents(): CorrespondingEventsFunction<Lifecycle.Event> {
        return CorrespondingEventsFunction {
            when (it) {
                Lifecycle.Event.ON_CREATE -> Lifecycle.Event.ON_DESTROY
                Lifecycle.Event.ON_START -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_RESUME -> Lifecycle.Event.ON_PAUSE
                Lifecycle.Event.ON_PAUSE -> Lifecycle.Event.ON_STOP
                Lifecycle.Event.ON_STOP -> Lifecycle.Event.ON_DESTROY
                else -> throw Throwable("Cannot bind outside lifecycle.")
            }
        }
    }


    /**
     * A separate stream for view and activity creation, which Lifecycle.Event has no values for.
     */
    fun extraLifecycle(): Observable<ExtraLifeCycleEvent> {
        return extraLifecycleSubject.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        // Unlike the activity, there is no finish flag, so every callback emits directly.
        lifecycleSubject.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        lifecycleSubject.onNext(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        extraLifecycleSubject.onNext(ExtraLifeCycleEvent.ON_VIEW_CREATED)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        extraLifecycleSubject.onNext(ExtraLifeCycleEvent.ON_ACTIVITY_CREATED)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (onActivityResultPublishSubjectSet.isNotEmpty()) {
            // Iterates over a copy, so a subscriber may dispose during delivery.
            onActivityResultPublishSubjectSet.toList().forEach {
                it.onNext(OnActivityResultBean(requestCode, resultCode, data))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        hiddenChanges.onNext(hidden)
    }

    /**
     * A fresh subject per call, which is removed from the set when its subscription is disposed.
     */
    fun onActivityResults(): Observable<OnActivityResultBean> =
        PublishSubject.create<OnActivityResultBean>().run {
            onActivityResultPublishSubjectSet.add(this)
            doOnDispose { onActivityResultPublishSubjectSet.remove(this) }.hide()
        }

    fun hiddenChanges() =
        hiddenChanges.hide()

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches with the view while the linker reference stays set; a new onCreateView replaces
        // it only if a component resolves.
        linker?.detach()
    }

    /**
     * Unlike the activity's version, this must return a linker; it is called only with a resolved
     * component.
     */
    abstract fun createLinker(
        parentViewGroup: ViewGroup,
        component: C
    ): ViewLinker<*, *, *, *>

    /**
     * A plain class, so its hashCode is identity-based; that value is the shared-map key.
     */
    private class ComponentWrapper(val component: Any)
}
