/*
 * Runs the keyboard's reply panel: a list of chat styles for the saved scene that, when tapped,
 * sends the pasted text with scene, intimacy and sex parameters to SceneService and types the
 * returned reply into the current input field. onAttach resets tap tracking, builds the adapter
 * once, loads the list and subscribes to settings changes that reload it. The scene index and sex
 * are read from PreferenceMgr by both list loading and requests. Each tap cancels the previous
 * request, so only the latest tap's reply is committed.
 */
package com.obrato.photon.service.view.keboard.bottomleft.reply

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.Toast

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
import com.obrato.photon.service.view.keboard.bottomleft.reply.adapter.SceneRvAdapter
import com.obrato.photon.service.view.model.Intimacy
import com.obrato.photon.service.view.model.IntimacyModel
import com.uber.autodispose.AutoDispose

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReplyBottomLeftController :
    LifecycleController<ReplyBottomLeftPresenter, ReplyBottomLeftController, ReplyBottomLeftLinker>() {

    companion object {
        private const val TAG = "KeyBoardInputTopController"
    }

    /**
     * In-flight request from the last tap; replaced on every tap and cancelled in onDetach.
     */
    private var requestMessageJob: Job? = null
    /**
     * Latest settings-driven reload; cancelled before a new one starts so an older query cannot
     * overwrite newer list data.
     */
    private var refreshJob: Job? = null

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    internal val sceneService: SceneService =
        ApiManager.getOrCreate(SceneService::class.java)

    private val repo: SceneRepo by lazy { SceneRepo() }
    internal var adapter: SceneRvAdapter? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // -1 means no earlier tap, so the first click refreshes no previous row.
        preClickPosition = -1

        initView()
        initData()
        initObservable()
    }

    private var preClickPosition: Int = 0
    private fun initView() {

        // A repeated attach keeps the existing adapter and skips the listener and recycler setup
        // below.
        if (adapter != null) return

        adapter = SceneRvAdapter(object : RvItemClickListener<ChatStyle> {

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(data: ChatStyle, position: Int, payload: Any?) {
                // Redraws the previous row only if it is still in range and differs from this one;
                // with 5 items, a stale position of 7 is skipped.
                if (preClickPosition >= 0 && preClickPosition <= (adapter?.itemCount
                        ?: 0) - 1 && preClickPosition != position
                ) {
                    adapter?.notifyItemChanged(preClickPosition)
                }

                requestMessageJob?.cancel()
                requestMessageJob = controllerScope.launch {
                    val paramWithOutToken = HashMap<String, Any>()
                    val event = GetClipBoardTextEvent("")
                    // The text is read right after onNext returns, so only a value set during that
                    // call reaches the request.
                    commonSubjects.getClipBoardTextSubject.onNext(event)
                    val copyText = event.text
                    // With no pasted text, the row is redrawn, a toast is shown and no request is
                    // made.
                    if (copyText.isEmpty()) {
                        adapter?.notifyItemChanged(position)
                        Toast.makeText(
                            service, "请先把复制的内容粘贴到【+请粘贴 TA的话】区域",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@launch
                    }


                    val currentSceneIndex =
                        PreferenceMgr.getInt("reply_bottom_left_select_scene", 0)
                    // The saved index is 0-based and the server value 1-based: index 1 sends
                    // sceneType 2.
                    paramWithOutToken["sceneType"] = currentSceneIndex + 1

                    val currentSexIndex = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)

                    // Only indexes 1 and 2 add intimacyLevel and sex, and neither is sent when no
                    // intimacy list is saved for that scene.
                    when (currentSceneIndex) {
                        1, 2 -> {
                            val intimacyList: List<Intimacy>? =
                                getIntiMacyList(SCENE_LIST[currentSceneIndex])
                            if (intimacyList != null) {
                                // Index 1 matches the name saved under love_type_qinmi, index 2
                                // the one under work_type_qinmi; an unmatched name sends 1.
                                paramWithOutToken["intimacyLevel"] =
                                    if (currentSceneIndex == 1) getIdByName(
                                        intimacyList,
                                        PreferenceMgr.getString("love_type_qinmi", "")
                                    ) else getIdByName(
                                        intimacyList,
                                        PreferenceMgr.getString("work_type_qinmi", "")
                                    )
                                paramWithOutToken["sex"] = currentSexIndex + 1
                            }
                        }
                        else -> {
                        }
                    }

                    paramWithOutToken["question"] = copyText ?: ""
                    paramWithOutToken["needConsumePoints"] = false
                    paramWithOutToken["timestamp"] = System.currentTimeMillis()
                    paramWithOutToken["styleId"] = data.id
                    paramWithOutToken["speechType"] = 1
                    val paramWithToken = NetWorkUtil.paramsWithAccessToken(paramWithOutToken)
                    // runCatching turns a thrown exception into a failed Result, so a network
                    // error is only logged and the row is still redrawn below.
                    val response =
                        runCatching { sceneService.getChatMessage(paramWithToken) }
                    if (response.isFailure) {
                        AppLogHelper.log(
                            TAG, "点击item的网络异常: ${response.exceptionOrNull()}"
                        )
                    } else {
                        val okResponse = response.getOrNull()
                        // Logged without the access token
                        AppLogHelper.log(
                            TAG, "网络请求参数: $paramWithOutToken"
                        )

                        AppLogHelper.log(
                            TAG, "点击item的网络返回结结果response为: $okResponse"
                        )
                        val message = okResponse?.data?.chatMsg
                        AppLogHelper.log(
                            TAG, "点击item的网络返回结结果为: $message"
                        )

                        XLog.d("111", " response  = $okResponse")


                        val inputConnection = service.currentInputConnection
                        // A cursor position of 1 leaves the cursor after the inserted text; a
                        // missing chatMsg commits an empty string.
                        inputConnection?.commitText(okResponse?.data?.chatMsg ?: "", 1);
                    }
                    // Runs after both success and failure, so the tapped row always returns to its
                    // normal look.
                    adapter?.notifyItemChanged(position)
                }


                // Set when the tap happens, before the request finishes, so the next tap redraws
                // this row.
                preClickPosition = position
            }
        })
        presenter.recyclerView().adapter = adapter

        // Zero animator durations make notifyItemChanged redraws appear at once, without fades.
        presenter.recyclerView().itemAnimator?.addDuration = 0
        presenter.recyclerView().itemAnimator?.changeDuration = 0
        presenter.recyclerView().itemAnimator?.moveDuration = 0
        presenter.recyclerView().itemAnimator?.removeDuration = 0
    }

    /**
     * Parses the saved JSON array and returns the intimacy list of the first model whose sceneName
     * matches; null when nothing is saved or no model matches.
     */
    internal fun getIntiMacyList(scene: String): List<Intimacy>? {
        val json = PreferenceMgr.getString("intimacy_list", "")
        if (json.isEmpty()) return null

        val o = Gson().fromJson(json, Array<IntimacyModel>::class.java)
        val list: List<IntimacyModel> = o.toList().filter { it.sceneName == scene }
        return list.getOrNull(0)?.intimacyList
    }

    /**
     * Returns the id of the first Intimacy whose name equals the given one, and 1 when none does.
     */
    internal fun getIdByName(list: List<Intimacy>, name: String): Int {
        list.forEachIndexed { i, it ->
            if (it.name == name) {
                return list.getOrNull(i)?.id ?: 1
            }
        }

        return 1
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun initObservable() {
        // Disposed through safetyScopeProvider; each event reloads the list with its own scene
        // name and sex.
        commonSubjects.keyboardSettingChangeSubject
            .`as`(AutoDispose.autoDisposable(safetyScopeProvider))
            .subscribe {
                refreshData(it.sceneName, it.sex)
            }
    }

    private fun refreshData(sceneName: String, sex: Int) {
        refreshJob?.cancel()
        refreshJob = controllerScope.launch {
            val currentSceneData = repo.querySpecialOrderData(sceneName)
            val filteredData = currentSceneData
                .filter { it.sex == sex + 1 || sceneName == "通用场景" || it.sex == 0 }
            XLog.d("KeyBoardInputTopController", "currentSceneData = $currentSceneData")
            adapter?.setData(filteredData)

        }
    }

    private fun initData() {
        // Uses the saved scene index to pick the name from SCENE_LIST, then filters with the same
        // rule as refreshData.
        val currentScene =
            SCENE_LIST[PreferenceMgr.getInt("reply_bottom_left_select_scene", 0)]
        val selectSex = PreferenceMgr.getInt("reply_bottom_left_select_sex", 0)
        controllerScope.launch {
            val currentSceneData = repo.querySpecialOrderData(currentScene)
            val filteredData = currentSceneData
                .filter {
                    it.sex == selectSex + 1 || currentScene == "通用场景" || it.sex == 0

                }
            XLog.d("KeyBoardInputTopController", "currentSceneData = $currentSceneData")
            adapter?.setData(filteredData)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Only the pending tap request is cancelled here.
        requestMessageJob?.cancel()
    }
}
