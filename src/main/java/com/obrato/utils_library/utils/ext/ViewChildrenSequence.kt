/*
 * Exposes a view's direct children as a lazy Sequence. A view that isn't a ViewGroup yields
 * nothing, and iteration fails fast if the child count changes partway through.
 */
package com.obrato.utils_library.utils.ext

import android.view.View
import android.view.ViewGroup

import java.util.ConcurrentModificationException

private class ViewChildrenSequence(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> =
        if (view is ViewGroup) ViewIterator(view) else emptyList<View>().iterator()

    private class ViewIterator(private val view: ViewGroup) : Iterator<View> {

        // Captured once when iteration starts. hasNext compares it with the live count, so adding
        // or removing a child mid-iteration throws instead of skipping or repeating views.
        private val count: Int = view.childCount
        private var index: Int = 0

        override fun next(): View = when {
            !hasNext() -> throw NoSuchElementException()
            else -> view.getChildAt(index++)
        }

        override fun hasNext(): Boolean {
            checkCount()
            return index < count
        }

        private fun checkCount() {
            if (count != view.childCount) throw ConcurrentModificationException()
        }
    }
}
