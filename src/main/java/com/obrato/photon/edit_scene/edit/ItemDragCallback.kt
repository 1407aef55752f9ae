/*
 * Lets the user reorder scene items in a RecyclerView by dragging and saves the new order. Each
 * onMove swaps the adapter items and then reschedules a delayed task on the UI handler. That task
 * serializes the ChatStyle items to JSON and inserts them through the scene DAO in an IO
 * coroutine.
 */
package com.obrato.photon.edit_scene.edit

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.OrderedSceneEntity
import com.solrorix.common.db.scene.dao.SceneDao
import com.solrorix.common.utils.UIHandler
import com.solrorix.common.utils.XLog
import com.google.gson.Gson
import com.obrato.photon.ext.swapItems
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.photon.home.scene.toSceneEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ItemDragCallback(
    private val adapter: MultiTypeAdapter,
    private val sceneType: Int,
    private val sceneName: String,
) :
    ItemTouchHelper.Callback() {

    /**
     * The DAO is fetched on the first save, not when the callback is built.
     */
    private val dao: SceneDao by lazy {
        AppDataBase.getInstance().sceneDao()
    }

    // Persists the current order of the scene items as JSON
    private val task = Runnable runnable@{
        // Only the snapshot and the JSON encoding run inside runCatching; the insert runs later in
        // its own coroutine, so its errors are not logged here.
        runCatching {
            val chatStyles = adapter.items.filterIsInstance<ChatStyle>()
                .map { it.toSceneEntity(sceneType, sceneName) }
            val list = Gson().toJson(chatStyles)
            GlobalScope.launch(Dispatchers.IO) {
                dao.insertOrderedScene(arrayOf(OrderedSceneEntity(0, sceneName, list)))
            }
        }.onFailure {
            XLog.e("ItemDragCallback", "task error: ${it.message}")
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // Dragging works in all four directions; the swipe flags are 0, so onSwiped is not
        // reached.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        adapter.swapItems(viewHolder.adapterPosition, target.adapterPosition)
        // Removing and then reposting the task debounces the save: three quick moves give one
        // write, 1000 ms after the last move.
        UIHandler.removeRunnable(task)
        UIHandler.postDelay(1000, task)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

}
