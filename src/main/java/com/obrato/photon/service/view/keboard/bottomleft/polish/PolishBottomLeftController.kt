/*
 * Drives a keyboard panel that lists reply styles for the current scene and, when a style is
 * tapped, asks the server for a reply and types it into the focused field. onAttach builds the
 * RecyclerView adapter, loads styles filtered by the stored scene and sex selection, then
 * subscribes to keyboard setting changes to reload them. A tap reads clipboard text through a
 * shared subject, builds request parameters from stored preferences, calls SceneService inside the
 * controller scope and commits the returned message through the input method service. Each new tap
 * cancels the previous request job and each reload cancels the previous reload job.
 */
package com.obrato.photon.service.view.keboard.bottomleft.polish

import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.mmkv.PreferenceMgr
import com.solrorix.common.net.ApiManager
import com.solrorix.common.utils.AppLogHelper
import com.solrorix.common.utils.XLog
import com.google.gson.Gson
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.SCENE_LIST
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.photon.home.scene.SceneService
import com.obrato.photon.home.scene.repo.SceneRepo
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.event.GetClipBoardTextEvent
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.NetWorkUtil
import com.obrato.photon.service.view.keboard.bottomleft.polish.adapter.SceneRvAdapter
import com.obrato.photon.service.view.model.Intimacy
import com.obrato.photon.service.view.model.IntimacyModel
import com.uber.autodispose.AutoDispose
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PolishBottomLeftController :
    LifecycleController<PolishBottomLeftPresenter, PolishBottomLeftController, PolishBottomLeftLinker>() {

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    private var adapter: SceneRvAdapter? = null
    /**
     * Position of the last tapped item, set as soon as a tap is handled, so the next tap can
     * redraw the old one.
     */
    private var preClickPosition = 0

    companion object {
        private const val TAG = "PolishBottomLeftController"
    }

    /**
     * Kept so that a newer settings change cancels an older query before it can overwrite the
     * list.
     */
    private var refreshJob: Job? = null
    private val sceneService: SceneService = ApiManager.getOrCreate(SceneService::class.java)
    /**
     * Kept so that only the latest tap's request can commit text.
     */
    private var requestMessageJob: Job? = null

    private val repo: SceneRepo by lazy {
        SceneRepo()
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // initView runs first so the adapter exists by the time the load started in initData calls
        // setData.
        initView()
        initData()
        initObservable()
    }

    private fun initView() {
        // A second attach reuses the existing adapter and click listener instead of building new
        // ones.
        if (adapter != null) {
            return
        }
        adapter = SceneRvAdapter(object : RvItemClickListener<ChatStyle> {
            override fun onItemClick(data: ChatStyle, position: Int, payload: Any?) {
                val itemCount = adapter?.itemCount ?: 0
                // The range check skips a stale position that is outside the current item count,
                // and tapping the same item twice skips this extra redraw.
                if (preClickPosition in 0..(itemCount - 1) && preClickPosition != position) {
                    adapter?.notifyItemChanged(preClickPosition)
                }
                requestMessageJob?.cancel()
                requestMessageJob = controllerScope.launch {
                    val clipboardEvent = GetClipBoardTextEvent("")
                    // The text is read right after onNext, so this relies on subscribers filling
                    // the event during onNext.
                    commonSubjects.getClipBoardTextSubject.onNext(clipboardEvent)
                    // On null or empty text the tapped item is redrawn, a hint is shown and no
                    // request is sent.
                    if (clipboardEvent.text.isNullOrEmpty()) {
                        adapter?.notifyItemChanged(position) //主动更新下item
                        Toast.makeText(
                            service,
                            "请先把复制的内容粘贴到【+请粘贴 TA的话】区域",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@launch
                    }
                    val index = PreferenceMgr.getInt("reply_bottom_left_select_scene", 0)
                    val paramsMap = hashMapOf<String, Any>().apply {
                        // Stored scene index is zero-based and the server value is one-based, so
                        // index 0 is sent as 1.
                        put("sceneType", index + 1)
                        val sex = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)
                        // Only scene indexes 1 and 2 carry intimacyLevel and sex. Index 1 reads
                        // its level name from one preference key and index 2 from another, and
                        // both pairs are skipped if no intimacy list is stored for that scene.
                        if (index == 1 || index == 2) {
                            val intimacyList = getIntiMacyList(SCENE_LIST[index])
                            if (intimacyList != null) {
                                put(
                                    "intimacyLevel", if (index == 1) {
                                        getIdByName(
                                            intimacyList, PreferenceMgr.getString(
                                                "love_type_qinmi",
                                                ""
                                            )
                                        )
                                    } else {
                                        getIdByName(
                                            intimacyList, PreferenceMgr.getString(
                                                "work_type_qinmi",
                                                ""
                                            )
                                        )
                                    }

                                )
                                // Stored sex tab is zero-based, so tab 0 is sent as 1.
                                put("sex", sex + 1)
                            }
                        }
                        put("question", clipboardEvent.text ?: "")
                        put("needConsumePoints", false)
                        put("timestamp", System.currentTimeMillis())
                        put("styleId", data.id)
                        put("speechType", 2)
                    }
                    // paramsMap is kept separate from params so the log below prints the request
                    // without the token.
                    val params = NetWorkUtil.paramsWithAccessToken(paramsMap)
                    val runCatching = kotlin.runCatching {
                        sceneService.getChatMessage(params)
                    }
                    // A failed request is only logged, and the item is still redrawn at the end.
                    if (runCatching.isFailure) {
                        AppLogHelper.log(
                            TAG,
                            "点击item的网络异常: ${runCatching.exceptionOrNull()}"
                        )
                    } else {
                        val response = runCatching.getOrNull()

                        // 只记录不含令牌的参数
                        AppLogHelper.log(TAG, "网络请求参数: $paramsMap")
                        AppLogHelper.log(
                            TAG,
                            "点击item的网络返回结结果response为: ${response}"
                        )
                        AppLogHelper.log(
                            TAG,
                            "点击item的网络返回结结果为: ${response?.data?.chatMsg}"
                        )
                        XLog.d("111"," response  = $response")
                        val inputConnection = service.currentInputConnection
                        // A newCursorPosition of 1 puts the cursor after the inserted text, and a
                        // missing message commits an empty string.
                        inputConnection?.commitText(response?.data?.chatMsg ?: "", 1)
                    }
                    adapter?.notifyItemChanged(position)
                }
                preClickPosition = position

            }
        })
        presenter.recyclerView().adapter = adapter
        // All animator durations are set to zero so notifyItemChanged redraws items at once.
        presenter.recyclerView().itemAnimator?.addDuration = 0
        presenter.recyclerView().itemAnimator?.changeDuration = 0
        presenter.recyclerView().itemAnimator?.moveDuration = 0
        presenter.recyclerView().itemAnimator?.removeDuration = 0

    }

    /**
     * indexOfFirst gives -1 when no name matches, getOrNull(-1) is null, so an unknown or empty
     * name yields 0.
     */
    fun getIdByName(intimacyList: List<Intimacy>, typeName: String): Int {
        val indexOfFirst = intimacyList.indexOfFirst { it.name == typeName }
        return intimacyList.getOrNull(indexOfFirst)?.id ?: 0
    }

    /**
     * Reads the JSON array of IntimacyModel stored under intimacy_list and returns the intimacy
     * list of the first model whose sceneName matches. Returns null when nothing is stored or no
     * model matches.
     */
    fun getIntiMacyList(scene: String): List<Intimacy>? {
        val string = PreferenceMgr.getString("intimacy_list", "")
        if (string.isEmpty()) {
            return null
        }
        val list = Gson().fromJson(string, Array<IntimacyModel>::class.java)
        val firstOrNull =
            list.toList().filter {
                it.sceneName == scene
            }.getOrNull(0)
        return firstOrNull?.intimacyList
    }

    private fun initObservable() {
        //键盘设置变更的回调
        commonSubjects.keyboardSettingChangeSubject
            .`as`(AutoDispose.autoDisposable(safetyScopeProvider))
            .subscribe {
                refreshData(it.sceneName, it.sex)
            }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The event carries the sex tab index; the filter is the one initData applies.
     */
    private fun refreshData(sceneName: String, sex: Int) {
        // Cancelling first means a slow query for an older setting cannot replace the list for a
        // newer one.
        refreshJob?.cancel()
        refreshJob = controllerScope.launch {
            val currentSceneData = repo.querySpecialOrderData(sceneName = sceneName)
            val filter = currentSceneData.filter {
                // Keeps items whose sex equals the tab index plus one or is 0, and keeps every
                // item when the scene is the literal general scene. With sex tab 0, items with sex
                // 1 or 0 stay.
                it.sex == (sex + 1) || sceneName == "通用场景" || it.sex == 0
            }
            XLog.d(
                TAG,
                "currentSceneData = $currentSceneData"
            )
            adapter?.setData(filter)
        }

    }


    private fun initData() {
        // The stored index picks the scene name from SCENE_LIST, and this load is not tracked in
        // refreshJob, so a settings change cannot cancel it.
        val currentScene = SCENE_LIST[PreferenceMgr.getInt("reply_bottom_left_select_scene", 0)]
        val selectSex = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)
        controllerScope.launch {
            val currentSceneData = repo.querySpecialOrderData(sceneName = currentScene)
            val filter = currentSceneData.filter {
                it.sex == (selectSex + 1) || currentScene == "通用场景" || it.sex == 0
            }
            XLog.d(
                TAG,
                "currentSceneData = $currentSceneData"
            )
            adapter?.setData(filter)
        }
    }
}
