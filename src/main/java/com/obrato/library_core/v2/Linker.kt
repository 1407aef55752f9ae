/*
 * Builds a tree of linkers, each owning one controller that its component injects and that is
 * linked back to this linker on construction. attach and attachChild hand the controller and each
 * child its slice of saved state, and onSaveInstanceState writes the same nested shape: the
 * controller's bundle under one key, and each child's bundle, keyed by its tag, under another.
 * detach runs the children first, then the controller, then the onDetach hook, and both attach and
 * detach throw unless called on the main thread.
 */
package com.obrato.library_core.v2

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import com.obrato.library_core.LCBDebugLog

abstract class Linker<C: Controller<*, C, L>, L: Linker<C, L, D>, D : ControllerBaseComponent<C>>(
    var controller: C,
    protected val component: D
)
{
    companion object {
        private const val KEY_CONTROLLER = "Linker.controller"
        private const val KEY_CHILD_LINKERS = "Linker.childLinkers"
    }

    private var savedInstanceState: Bundle? = null
    private var tag: String? = null

    private val _children: MutableList<Linker<*, *, *>> = mutableListOf()
    protected val children: List<Linker<*, *, *>> = _children

    init {
        component.inject(controller)
        @Suppress("UNCHECKED_CAST")
        controller.linker = this as L
    }

    @Deprecated(message = "use LCBActivity.newIntentEvent() instead", replaceWith = ReplaceWith("activity.newIntentEvent()"))
    fun onNewIntent(intent: Intent)
    {
        controller.onNewIntent(intent)
        children.forEach { it.onNewIntent(intent) }
    }

    protected open fun attachChild(childLinker: Linker<*, *, *>)
    {
        // Children of the same class share this default tag, so their saved bundles overwrite each
        // other under one key.
        attachChild(childLinker, childLinker::class.java.name)
    }

    protected open fun attachChild(childLinker: Linker<*, *, *>, tag: String)
    {
        // This reads the savedInstanceState stored by this linker's attach, so a child attached
        // before that gets null state.
        _children.add(childLinker)
        childLinker.attach(savedInstanceState?.getBundle(KEY_CHILD_LINKERS)?.getBundle(tag), tag)
    }

    protected open fun detachChild(childLinker: Linker<*, *, *>)
    {
        _children.remove(childLinker)
        // Dropping the child's saved bundle means a later attachChild with the same tag starts
        // fresh.
        savedInstanceState?.getBundle(KEY_CHILD_LINKERS)?.remove(childLinker.tag)
        childLinker.detach()
    }

    fun attach(savedInstanceState: Bundle?) {
        attach(savedInstanceState, this::class.java.name)
    }

    fun onSaveInstanceState(outState: Bundle)
    {
        val outControllerState = Bundle()
        controller.onSaveInstanceState(outControllerState)
        outState.putBundle(KEY_CONTROLLER, outControllerState)

        val outChildLinkerState = Bundle()
        children.forEach {
            val bundle = Bundle()
            it.onSaveInstanceState(bundle)
            outChildLinkerState.putBundle(it.tag, bundle)
        }
        outState.putBundle(KEY_CHILD_LINKERS, outChildLinkerState)
    }

    fun attach(savedInstanceState: Bundle?, tag: String)
    {
        LCBDebugLog.d("$this attach")
        checkMainThread()
        this.savedInstanceState = savedInstanceState
        this.tag = tag
        LCBDebugLog.d("$this onAttach")
        onAttach()
        // The onAttach hook runs before the controller attaches, and detach undoes these in the
        // opposite order.
        controller.attach(savedInstanceState?.getBundle(KEY_CONTROLLER))
    }

    fun detach()
    {
        LCBDebugLog.d("$this detach")
        checkMainThread()
        children.forEach { it.detach() }
        controller.detach()
        LCBDebugLog.d("$this onDetach")
        onDetach()
    }

    private fun checkMainThread()
    {
        if (Looper.getMainLooper().thread != Thread.currentThread())
        {
            throw IllegalStateException("Call must happen on main thread")
        }
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
    {
        var handled = controller.onKeyDown(keyCode, event)
        // every child gets the key event, even when it was already handled
        _children.forEach {
            // Example: if the controller returns false and one of two children returns true, the
            // result is true and both children still receive the event.
            handled = handled or it.onKeyDown(keyCode, event)
        }
        return handled
    }

    protected open fun onAttach() {}
    protected open fun onDetach() {}
}
