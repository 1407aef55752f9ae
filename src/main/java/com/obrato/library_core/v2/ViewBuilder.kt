/*
 * Adds view creation to Builder: createView takes a LayoutInflater from the parent's context and
 * passes it, with the parent, to the subclass's inflateView.
 */
package com.obrato.library_core.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewBuilder<V : View, L: Linker<*, *, *>, D>(
    dependency: D
) : Builder<L, D>(dependency)
{
    protected fun createView(parentViewGroup: ViewGroup): V {
        val inflater = LayoutInflater.from(parentViewGroup.context)
        return inflateView(inflater, parentViewGroup)
    }

    abstract fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): V
}
