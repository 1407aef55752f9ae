/*
 * Lets the user reorder phrase rows by dragging up or down and delete one by swiping left. Each
 * drag step swaps two adapter items, copies the adapter's new order into originDataList and
 * schedules a write 200 ms later, on the main handler, that rewrites the whole phrase table on the
 * IO dispatcher. A swipe removes the row from originDataList, tells the adapter and deletes the
 * entity by id on IO. During a left swipe a red band with a delete label is painted. While a row
 * is dragged it gets a white background and its divider is hidden, and clearView undoes both.
 */
package com.obrato.photon.home.phrase

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.room.withTransaction
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.phrase.PhraseDao
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.show
import com.solrorix.common.resource.SkinResourceUtils
import com.solrorix.common.utils.UIHandler
import com.solrorix.common.utils.XLog
import com.obrato.photon.R
import com.obrato.photon.ext.swapItems
import com.obrato.utils_library.utils.XYUtilsCenter
import com.evtevia.mytheme.utils.SkinResourcesUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PhraseItemDragCallback(
    private val coroutineScope: CoroutineScope,
    private val adapter: MultiTypeAdapter,
    private val originDataList: MutableList<PhraseEntity>
) : ItemTouchHelper.Callback() {
    /**
     * With 0.5 the row must travel half its width before onSwiped runs; a shorter swipe springs
     * back.
     */
    private val SWIPE_THRESHOLD = 0.5f

    /**
     * Resolved on first use, which happens on the IO dispatcher inside removeItem or the rewrite
     * task.
     */
    private val dao: PhraseDao by lazy { AppDataBase.getInstance().phraseDao() }

    // 将当前排序整体写回数据库
    private val swipeTask: Runnable = Runnable {
        try {
            // Copied here, on the main thread that alone changes originDataList.
            val rows = originDataList.toList()
            coroutineScope.launch(Dispatchers.IO) {
                // Empties the table, then inserts every row again in one transaction, so the stored
                // rows match the list after the move and no reader sees the table empty.
                AppDataBase.getInstance().withTransaction {
                    dao.clearTable()
                    dao.insertPhraseBatch(rows)
                }
            }
        } catch (e: Throwable) {
            XLog.e("PhraseItemDragCallback", "task error: ${e.message}")
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        // Swiping is allowed only toward the left, and dragging only vertically.
        val swipeFlags = ItemTouchHelper.LEFT
        val dragFlags = (ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        adapter.swapItems(fromPosition, toPosition)
        (adapter.items as? List<*>)?.let {
            // Rebuilt from the adapter's swapped list, so originDataList always holds the order
            // now on screen.
            originDataList.clear()
            @Suppress("UNCHECKED_CAST")
            originDataList.addAll(it as List<PhraseEntity>)
            // swapItems handed the adapter a copy; a later swipe removes from this list
            adapter.items = originDataList
        }
        // Debounce: each move cancels the pending rewrite and schedules a new one. For example,
        // five moves 50 ms apart produce a single write, 200 ms after the last move.
        UIHandler.removeRunnable(swipeTask)
        UIHandler.postDelay(200, swipeTask)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Only the drag state gets the highlight; on release the callback gets an idle state and a
        // null holder, so nothing runs here.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.setBackgroundColor(
                SkinResourceUtils.getColor(
                    XYUtilsCenter.getApp(),
                    R.color.white
                )
            )
            // The divider is shown again in clearView.
            viewHolder?.itemView?.findViewById<View>(R.id.divider).hide()
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        return SWIPE_THRESHOLD
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Skips stale positions, such as -1 for a holder that is no longer bound, or an index
        // beyond the list.
        if (position >= originDataList.size || position < 0) return
        // The row leaves the list before notifyItemRemoved, so the item count the adapter reads
        // already matches the removal once adapter.items is this list, as onMove sets it.
        val item = originDataList.removeAt(position)
        adapter.notifyItemRemoved(position)
        // The delete runs right away by id, with no debounce.
        coroutineScope.launch {
            removeItem(item)
        }
    }

    private suspend fun removeItem(item: PhraseEntity): Result<Unit> {
        // runCatching turns a database error into a failed Result that is logged, so it does not
        // propagate out of the launched coroutine.
        return withContext(Dispatchers.IO) {
            runCatching {
                dao.deleteById(item.id)
            }.onFailure { e ->
                XLog.e("PhraseItemDragCallback", "removeItem error: ${e.stackTrace}")
            }
        }
    }

    // 绘制滑动时的背景，这里我们绘制红色背景和删除文字
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // dX is negative for a left swipe. With right = 1000 and dX = -300, the red band
            // covers x = 700..1000, and the text is centred at 1000 - 150 = 850.
            if (dX < 0) {
                val itemView = viewHolder.itemView

                // 绘制红色背景
                val paint = Paint()
                paint.color = 0xFFFF0000.toInt() // 设置红色
                c.drawRect(
                    itemView.right + dX, itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint
                )

                // 绘制删除文字

                val textPaint = Paint()
                textPaint.color = Color.WHITE // 设置文本颜色
                textPaint.textSize = 40f // 设置文本大小
                val text = SkinResourcesUtils.getString(R.string.mfjp_common_delete)
                val textWidth = textPaint.measureText(text) // 计算文本宽度
                val metrics = textPaint.fontMetrics // 计算文本高度
                val textHeight = metrics.bottom - metrics.top

                // 文本在红色区域内居中
                val x = itemView.right - (-dX) / 2 - textWidth / 2
                // metrics.top is negative, relative to the baseline, so subtracting it moves the
                // baseline down to where the text's top sits at the centred offset.
                val y = (itemView.top + (itemView.bottom - itemView.top - textHeight) / 2) - metrics.top
                c.drawText(text, x, y, textPaint) // 绘制文本

            }
        }
        // The base class then draws the row itself, translated by dX over the band.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Runs once a drag or swipe ends and resets the background set in onSelectedChanged.
        viewHolder.itemView
            .setBackgroundColor(
                SkinResourceUtils.getColor(
                    XYUtilsCenter.getApp(),
                    R.color.transparent
                )
            )
        viewHolder.itemView.findViewById<View>(R.id.divider)?.show()
    }

}
