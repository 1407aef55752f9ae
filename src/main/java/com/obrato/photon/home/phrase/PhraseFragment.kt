/*
 * Shows the user's saved short phrases in a RecyclerView. Phrases are stored through a PhraseDao
 * and mirrored in one in-memory list that the adapter, the drag callback and the add handler all
 * share. On the first load a preference flag is unset, so a default set is seeded into the DAO.
 * Later loads read every row back from the DAO. New phrases come from an input dialog and are
 * appended after the DAO insert returns. The binding is set in onCreateView and must exist before
 * initView or loadData touch views.
 */
package com.obrato.photon.home.phrase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.R
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.phrase.PhraseDao
import com.solrorix.common.db.phrase.PhraseEntity
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.ext.showIf
import com.solrorix.common.mmkv.PreferenceMgr
import com.solrorix.common.utils.XLog
import com.solrorix.common.widget.BaseFragment
import com.solrorix.common.widget.dialog.Config
import com.solrorix.common.widget.dialog.LoadingDialog
import com.solrorix.common.widget.dialog.PhraseInputDialog
import com.obrato.photon.databinding.LayoutPhraseFragmentBinding
import com.obrato.photon.global.GlobalViewModel
import com.evtevia.mytheme.utils.SkinResourcesUtils
import com.evtevia.widgets.toast.XHSToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class PhraseFragment : BaseFragment() {
    /** The host activity; the fragment manager re-creates this page with no arguments. */
    private val activity: AppCompatActivity get() = requireActivity() as AppCompatActivity
    companion object {
        private const val TAG = "PhraseFragment"
    }

    private var _binding: LayoutPhraseFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val globalViewModel: GlobalViewModel by inject()
    /**
     * One lazily built dialog serves both the load and add paths, so each show is paired with a
     * dismiss on every path that finishes.
     */
    private val loadingDialog by lazy {
        LoadingDialog(activity, config = Config(loadingTips = SkinResourcesUtils.getString(R.string.mfjp_insert_phrase_title)))
    }
    /**
     * The same instance becomes adapter.items and is handed to the drag callback, so changes must
     * go through this list, not a copy.
     */
    val dataList = mutableListOf<PhraseEntity>()
    private val dao: PhraseDao by lazy {
        AppDataBase.getInstance().phraseDao()
    }
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }
    /**
     * Confirm goes to handleDialogConfirm, and cancel does nothing.
     */
    private val dialog by lazy {
        PhraseInputDialog(
            activity,
            ::handleDialogConfirm,
            onCancel = {}
        )
    }

    /**
     * Whitespace-only input returns before the loader is shown. New ids are max+1, so with ids
     * 0..15 the new phrase gets 16, and an empty list gives -1+1 = 0. The duplicate check compares
     * the trimmed text exactly.
     */
    private fun handleDialogConfirm(content: String) {
        val contentTrim = content.trim()
        if (contentTrim.isEmpty()) {
            return // 不能添加空短语
        }
        loadingDialog.show()
        lifecycleScope.launch {
            val now = System.currentTimeMillis()
            // a new id, so deleting this phrase by id leaves the others
            val entity = PhraseEntity((dataList.maxOfOrNull { it.id } ?: -1) + 1, contentTrim)
            // 已存在相同短语时不再添加
            if (dataList.any { it.phrase == entity.phrase }) {
                loadingDialog.dismiss()
                return@launch
            }

            // Only the insert leaves the main thread; the list is read and changed on it.
            withContext(Dispatchers.IO) {
                dao.insertPhrase(arrayOf(entity))
            }
            // The row is added to the list only after the insert returns. notifyItemInserted
            // targets the new last index, so a size of 17 notifies position 16.
            dataList.add(entity)
            binding.emptyDesc.hide()
            adapter.apply {
                items = dataList
                notifyItemInserted(dataList.size - 1)
            }
            loadingDialog.dismiss()
            XHSToast.showToast(SkinResourcesUtils.getString(R.string.mfjp_insert_phrase_success))
        }
    }

    /**
     * The has_save_phrase flag picks the seed path or the read path. It is written only after
     * seeding and the adapter refresh, so if that coroutine stops early, the next load seeds
     * again.
     */
    override fun loadData() {
        super.loadData()
        loadingDialog.show()
        if (!PreferenceMgr.getBoolean("has_save_phrase", false)) {
            // 首次进入时写入默认短语
            lifecycleScope.launch {
                val list = mutableListOf<PhraseEntity>()
                val now = System.currentTimeMillis()
                list.apply {
                    add(PhraseEntity(0, "你好"))
                    add(PhraseEntity(1, "最近怎么样"))
                    add(PhraseEntity(2, "在忙什么呢?"))
                    add(PhraseEntity(3, "最近还好吗？"))
                    add(PhraseEntity(4, "吃饭了吗？"))
                    add(PhraseEntity(5, "最近工作/学习顺利吗？"))
                    add(PhraseEntity(6, "好的，我知道了。"))
                    add(PhraseEntity(7, "了解了，谢谢！"))
                    add(PhraseEntity(8, "你说得对。"))
                    add(PhraseEntity(9, "我同意你的观点。"))
                    add(PhraseEntity(10, "完全同感！"))
                    add(PhraseEntity(11, "能帮我个忙吗？"))
                    add(PhraseEntity(12, "可以麻烦你一下吗？"))
                    add(PhraseEntity(13, "我需要你的帮助。"))
                    add(PhraseEntity(14, "好，那就先这样吧。"))
                    add(PhraseEntity(15, "我们改天再聊。"))
                }
                // Seeded ids 0..15 match their list positions, which lets later added ids continue
                // from 16.
                dao.insertPhraseBatch(list)
                dataList.clear()
                dataList.addAll(list)
                adapter.items = dataList
                loadingDialog.dismiss()
                adapter.notifyDataSetChanged()
                PreferenceMgr.putBoolean("has_save_phrase", true)
            }
        } else {
            // Only the query runs on IO. Any exception from the query or the UI block is caught
            // and dropped, so the list stays as it was.
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    val result = dao.queryAll()
                    withContext(Dispatchers.Main) {
                        loadingDialog.dismiss()
                        // An empty result shows the empty text and leaves dataList and the adapter
                        // unchanged.
                        binding.emptyDesc.showIf(result.isEmpty())
                        if (result.isNotEmpty()) {
                            dataList.clear()
                            dataList.addAll(result)
                            adapter.items = dataList
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun initView(view: View) {
        XLog.d("globalViewModel", globalViewModel.toString())

        binding.tvNewAdd.setDebouncingClickListener {
            dialog.show()
        }
        // The binder is registered before the adapter is attached, so PhraseEntity items have a
        // view type to map to.
        adapter.register(PhraseEntity::class, PhraseItemBinder())
        binding.phraseRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.phraseRecyclerView.adapter = adapter

        // 设置拖拽功能
        val callback = PhraseItemDragCallback(lifecycleScope, adapter, dataList)
        // The callback gets the same adapter, list and scope that the rest of this page uses.
        val helper = ItemTouchHelper(callback)
        helper.attachToRecyclerView(binding.phraseRecyclerView)

        // 观察登录状态变化
        lifecycleScope.launch {
            // The collection only logs each status and runs until lifecycleScope is cancelled.
            globalViewModel.loginStatusFlow.collect {
                XLog.d("globalViewModel", "loginStatusFlow: $it")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated with attach set to false, because the fragment manager adds the
        // root itself.
        _binding = LayoutPhraseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

}
