/*
 * Shows one page per PrologueBean, each a three-column grid of its prologue items, inside a
 * ViewPager. Clicking an item builds request parameters from stored preferences (scene, sex,
 * intimacy level) plus the item's id. It sends them through sceneService.getChatMessage in the
 * controller's coroutine scope and commits the returned chatMsg into the keyboard service's
 * current input connection. Pages are tracked through ItemInfo objects, which instantiateItem
 * returns and isViewFromObject and destroyItem match against.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.mmkv.PreferenceMgr
import com.solrorix.common.net.ApiManager
import com.solrorix.common.utils.AppLogHelper
import com.solrorix.common.utils.XLog
import com.google.gson.Gson
import com.obrato.library_core.coroutie.CoroutineController
import com.obrato.photon.R
import com.obrato.photon.SCENE_LIST
import com.obrato.photon.home.scene.SceneService
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.model.PrologueBean
import com.obrato.photon.service.model.PrologueItem
import com.obrato.photon.service.view.NetWorkUtil
import com.obrato.photon.service.view.model.Intimacy
import com.obrato.photon.service.view.model.IntimacyModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * service supplies the input connection and is handed to every item binder; coroutineController's
 * scope runs every click request.
 */
class PrologueBottomLeftViewPagerAdapter(
    private val service: MFJPKeyBoardService,
    private val coroutineController: CoroutineController<*, *, *>
) :
    androidx.viewpager.widget.PagerAdapter() {

    /**
     * Fetched once per adapter and shared by the click handlers of all pages.
     */
    private val sceneService: SceneService = ApiManager.getOrCreate(SceneService::class.java)

    /**
     * Key object returned for each page, pairing the inflated root view with its pager position.
     */
    class ItemInfo(var view: View, var position: Int)

    private var dataList: List<PrologueBean> = arrayListOf()
    /**
     * Stores the new list and makes the pager re-read getCount; getItemPosition is not overridden,
     * so pages already built keep the items they were created with.
     */
    fun setData(dataList: List<PrologueBean>) {
        this@PrologueBottomLeftViewPagerAdapter.dataList = dataList

        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * True only when obj is an ItemInfo wrapping exactly this view; any other object gives false.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        val itemInfo = obj as? ItemInfo
        return itemInfo?.let {
            itemInfo.view == view
        } ?: false
    }

    /**
     * Each call creates its own MultiTypeAdapter and click listener, so click state is kept
     * separately for every page.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rootView = LayoutInflater.from(container.context).inflate(
            R.layout.layout_prologue_bottom_left_rv_container,
            container,
            false
        )

        val adapter = MultiTypeAdapter()
        adapter.register(
            PrologueItem::class.java,
            PrologueBLItemViewBinder(
                object : RvItemClickListener<PrologueItem> {
                    // Starts at 0, so the first click on any other item also redraws item 0.
                    var preClickPosition: Int = 0
                    var requestMessageJob: Job? = null
                    override fun onItemClick(
                        data: PrologueItem,
                        clickPosition: Int,
                        payload: Any?
                    ) {
                        // Redraws the previously clicked item only when it differs from this one
                        // and its index still lies inside the current item count.
                        if (preClickPosition >= 0 && preClickPosition <= adapter.itemCount - 1 && preClickPosition != clickPosition) {
                            adapter.notifyItemChanged(preClickPosition)
                        }
                        // Cancels the page's earlier request job before starting a new one, so
                        // each page tracks at most one request.
                        requestMessageJob?.cancel()
                        requestMessageJob =
                            (coroutineController.controllerScope as CoroutineScope).launch {

                                //场景类型，性别
                                val scene = PreferenceMgr.getInt(
                                    "reply_bottom_left_select_scene",
                                    0
                                )
                                val paramsHashMap = HashMap<String, Any>()
                                // The stored scene index is zero-based and the server value
                                // one-based: stored 0 is sent as 1.
                                paramsHashMap.put("sceneType", scene + 1)
                                val sex = PreferenceMgr.getInt(
                                    "reply_bottom_left_select_sex",
                                    0
                                )
                                // Only scenes 1 and 2 add intimacyLevel and sex; when no intimacy
                                // list is stored or none matches the scene name, both fields are
                                // left out.
                                if (scene == 1 || scene == 2) {
                                    getIntiMacyList(SCENE_LIST[scene])?.let {
                                        paramsHashMap.put(
                                            "intimacyLevel",
                                            if (scene == 1) {
                                                getIdByName(
                                                    it,
                                                    PreferenceMgr.getString(
                                                        "love_type_qinmi",
                                                        ""
                                                    )
                                                )
                                            } else {
                                                getIdByName(
                                                    it,
                                                    PreferenceMgr.getString(
                                                        "work_type_qinmi",
                                                        ""
                                                    )
                                                )
                                            }
                                        )
                                        // Same zero-to-one shift as sceneType: stored sex 0 is
                                        // sent as 1.
                                        paramsHashMap.put("sex", sex + 1)
                                    }
                                }

                                paramsHashMap.put("question", "")
                                paramsHashMap.put("needConsumePoints", false)
                                paramsHashMap.put("timestamp", System.currentTimeMillis())

                                // Identifies the clicked prologue style to the server.
                                paramsHashMap.put("styleId", data.id)

                                paramsHashMap.put("speechType", 3)
                                // The finished map goes through NetWorkUtil.paramsWithAccessToken,
                                // and its result is what gets sent.
                                val params = NetWorkUtil.paramsWithAccessToken(paramsHashMap)
                                // Any throwable from the call is caught here; on failure it is
                                // only logged, so no text is committed and the clicked item is not
                                // redrawn.
                                val result = kotlin.runCatching {
                                    sceneService.getChatMessage(
                                        params
                                    )
                                }

                                val response = result.getOrNull()

                                if (result.isFailure) {
                                    XLog.d("111", " exception  = " + result.exceptionOrNull())
                                } else {
                                    AppLogHelper.log("PrologueBottomLeftViewPagerAdapter", "网络请求参数: ${params}")
                                    val s = response?.data?.chatMsg
                                    AppLogHelper.log("PrologueBottomLeftViewPagerAdapter", "点击item的网络返回结结果为: ${s}")
                                    XLog.d("111", " response  = " + response)
                                    // Commits chatMsg, or an empty string when the response, data
                                    // or message is null; newCursorPosition 1 leaves the cursor
                                    // after the inserted text, and nothing happens when there is
                                    // no input connection.
                                    service.currentInputConnection?.commitText(s?:"",1)

                                    // Redraws the clicked item once its text has been committed.
                                    adapter.notifyItemChanged(clickPosition)
                                }

                            }

                            // Updated right after launch, before the request finishes, so a quick
                            // next click already treats this item as the previous one.
                            preClickPosition = clickPosition
                    }

                },
                service
            )
        )

        // The page's items are the prologueList of the bean at this pager position.
        adapter.items = dataList[position].prologueList
        //移除列表的闪烁效果
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.bottomLeftRecyclerView)
        recyclerView.itemAnimator?.addDuration = 0
        recyclerView.itemAnimator?.changeDuration = 0
        recyclerView.itemAnimator?.moveDuration = 0
        recyclerView.itemAnimator?.removeDuration = 0
        // Three items per row.
        recyclerView.layoutManager = GridLayoutManager(container.context, 3)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        // The page must be added to the container before its key is returned, as PagerAdapter
        // requires.
        container.addView(rootView)
        return ItemInfo(rootView, position)
    }


    /**
     * Removes the page's view only when obj is an ItemInfo; other objects are ignored.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val itemInfo = obj as? ItemInfo
        itemInfo?.let {
            container.removeView(itemInfo.view)
        }
    }
    /**
     * Parses the stored JSON array of IntimacyModel on every call and returns the intimacy list of
     * the first model whose sceneName matches; it returns null when nothing is stored or no model
     * matches.
     */
    private fun getIntiMacyList(scene: String): List<Intimacy>? {
        val intimacyListJson = PreferenceMgr.getString("intimacy_list", "")
        if (intimacyListJson == "") return null
        val intimacyList = Gson().fromJson(intimacyListJson, Array<IntimacyModel>::class.java)
        return intimacyList.toList().filter {
            it.sceneName == scene
        }.getOrNull(0)?.intimacyList
    }


    /**
     * Returns the id of the first entry with this name, or 0 when none matches.
     */
    private fun getIdByName(list: List<Intimacy>, name: String): Int {
        return list.find {
            it.name == name
        }?.id ?: 0
    }

    companion object{
        const val TAG = "PrologueBottomLeftViewPagerAdapter"
    }


}
