package com.solrorix.common.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrorix.common.utils.XLog

/**
 * A LinearLayoutManager that logs RecyclerView's "inconsistency detected" IndexOutOfBoundsException,
 * thrown when the adapter's items change without a matching notify, instead of crashing.
 */
class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            XLog.e("WrapContentLinearLayoutManager", "onLayoutChildren: $e")
        }
    }
}
