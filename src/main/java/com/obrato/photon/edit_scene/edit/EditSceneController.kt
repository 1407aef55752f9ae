/*
 * Runs the scene-editing screen: the current scene's ordered chat styles sit in a main list, and a
 * slide-up panel offers styles loaded from the database for the same scene name. onAttach reads
 * the scene name, type and starting list from the activity intent, then sets up views, listeners
 * and panel data in that order. Styles picked in the panel are appended to sceneDataList at once
 * and also tracked in tempList until the user confirms in a dialog. Removals are persisted at once
 * through insertOrderedData, which stores the list as JSON in an OrderedSceneEntity. sceneDataList
 * is never reassigned, only refilled in place, so every holder of it sees the same list.
 */
package com.obrato.photon.edit_scene.edit

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.R
import com.solrorix.common.db.AppDataBase
import com.solrorix.common.db.OrderedSceneEntity
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.obtainBackPressedCallback
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.ext.setHeight
import com.solrorix.common.ext.show
import com.solrorix.common.utils.UIUtil
import com.solrorix.common.utils.XLog
import com.google.gson.Gson
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.global.GlobalViewModel
import com.obrato.photon.home.scene.ChatStyle
import com.obrato.photon.home.scene.toChatStyleList
import com.obrato.photon.home.scene.toSceneEntity
import com.obrato.utils_library.utils.XYUtilsCenter
import com.evtevia.mytheme.utils.SkinResourcesUtils
import com.evtevia.widgets.dialog.XYAlertDialog
import com.evtevia.widgets.toast.XHSToast
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

class EditSceneController :
    LifecycleController<EditScenePresenter, EditSceneController, EditSceneLinker>(),
    RvItemClickListener<ChatStyle>, KoinComponent {

    companion object {
        private const val TAG = "EditSceneController"
    }
    @Inject
    lateinit var activity: AppCompatActivity
    internal val globalViewModel: GlobalViewModel by KoinJavaComponent.inject(GlobalViewModel::class.java)
    /**
     * Used both as the panel height and as its hidden offset: 80% of the real screen height, so a
     * 2400 px screen gives 1920f.
     */
    private val translationY by lazy { 0.8f * UIUtil.getScreenRealHeight(XYUtilsCenter.getApp()) }
    private var sceneName = "通用场景"
    private var sceneType = 1
    private val adapter by lazy {
        MultiTypeAdapter()
    }
    internal val panelAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }
    private var sceneDataList = mutableListOf<ChatStyle>()
    private val panelDataList = mutableListOf<ChatStyle>()
    /**
     * Styles picked in the panel since it was last opened; a non-empty set means unconfirmed
     * additions, so closing the panel asks first.
     */
    private val tempList = mutableSetOf<ChatStyle>()
    private val dao by lazy { AppDataBase.getInstance().sceneDao() }

    /**
     * With the panel open, unconfirmed additions bring up the confirm dialog and otherwise the
     * panel just closes; with the panel hidden, the activity finishes. System back, the back icon
     * and the back text all route here.
     */
    private val backInterceptor: () -> Unit = {
        if (presenter.toolPanel().visibility == View.VISIBLE) {
            if (tempList.isNotEmpty()) {
                showDialog()
            } else {
                showOrHidePanel(false)
            }
        } else {
            activity!!.finish()
        }
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // Missing extras fall back to a default scene name and type 1.
        sceneName = activity.intent.getStringExtra("CURRENT_SCENE_NAME") ?: "通用场景"
        sceneType = activity.intent.getIntExtra("CURRENT_SCENE_TYPE", 1)
        // Only ChatStyle elements are kept; a missing array leaves the list empty.
        activity!!.intent.getParcelableArrayExtra("CURRENT_SCENE_DATA_LIST")?.filterIsInstance<ChatStyle>()?.let {
            sceneDataList.addAll(it)
        }
        // initView must run before initData, because initData fills panelDataList, which initView
        // has already bound to panelAdapter.
        presenter.initTitle(sceneName)
        initView()
        initObserver()
        initData()
    }

    private fun initObserver() {
        presenter.floatingAddBtn().setDebouncingClickListener {
            showOrHidePanel(true)
        }
        presenter.cover().setDebouncingClickListener {
            // do nothing
        }
        presenter.panelClose().setDebouncingClickListener {
            if (tempList.isNotEmpty()) {
                showDialog()
            } else {
                showOrHidePanel(false)
            }
        }
        obtainBackPressedCallback(activity) { backInterceptor() }
        // Only logs each login status for as long as lifecycleScope is active.
        lifecycleScope.launch {
            globalViewModel.loginStatusFlow.collect{
                XLog.d("globalViewModel", "loginStatusFlow: $it $globalViewModel")
            }
        }
    }

    private fun showDialog() {
        XYAlertDialog.Builder(activity)
            .setTitle(SkinResourcesUtils.getString(R.string.back_interceptor_tip))
            .setMainNormalButton(R.string.common_btn_sure, { dialog, which ->
                val sets = sceneDataList.toMutableSet()
                sets.addAll(tempList)
                sceneDataList.clear()
                sceneDataList.addAll(sets)
                // sceneDataList is refilled in place, and the adapter is pointed at it again.
                adapter.items = sceneDataList
                adapter.notifyDataSetChanged()
                showOrHidePanel(false)
                // Saving runs on the IO dispatcher; the success toast is posted back on the main
                // thread.
                GlobalScope.launch(Dispatchers.IO) {
                    insertOrderedData()
                    withContext(Dispatchers.Main) {
                        XHSToast.showToast("保存成功！")
                    }
                }
            })
            .setSecNormalButton(R.string.common_btn_canal) { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Screen width minus six 8dp gaps, split into three columns. At 1080 px and density 3, 8dp is
     * 24 px, so 1080 - 144 = 936 and each item is 312 px. The dp value is truncated before being
     * multiplied by 6.
     */
    private val itemWith: Int  get() {
        val totalWidth = UIUtil.getScreenRealWidth(activity) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt() * 6
        return totalWidth / 3
    }

    private fun initView() {
        presenter.panelSceneName().text = sceneName
        adapter.register(ChatStyle::class.java, SceneEditRvBinder(this))
        presenter.initRecyclerView(activity, adapter, sceneType, sceneName)
        adapter.items = sceneDataList
        adapter.notifyDataSetChanged()
        // A drag hands the adapter a reordered copy; sceneDataList takes that order in place and
        // the adapter is pointed back at it.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                val moved = adapter.items.filterIsInstance<ChatStyle>()
                sceneDataList.clear()
                sceneDataList.addAll(moved)
                adapter.items = sceneDataList
            }
        })

        panelAdapter.register(ChatStyle::class, EditScenePanelBinder(sceneDataList, itemWith, object : RvItemClickListener<ChatStyle> {
            override fun onItemClick(data: ChatStyle, position: Int, payload: Any?) {
                // A payload of false means a style was deselected. If it was an unconfirmed
                // addition, leaving tempList is enough. Otherwise it was already in the saved
                // list, so its removal from the main list is notified and the new list persisted.
                if (payload == false) {
                    val index = sceneDataList.indexOf(data)
                    sceneDataList.remove(data)
                    if (!tempList.remove(data) && index >= 0) {
                        adapter.notifyItemRemoved(index)
                        lifecycleScope.launch(Dispatchers.IO) {
                            insertOrderedData()
                        }
                    }
                } else {
                    // Any other payload selects the style. The main adapter is not notified here;
                    // it refreshes only when the dialog is confirmed.
                    sceneDataList.add(data)
                    tempList.add(data)
                }
            }
        }))
        presenter.initPanelRecyclerView(activity, panelAdapter)
        // Binds the same list object that initData later refills.
        panelAdapter.items = panelDataList

        presenter.backIv().setDebouncingClickListener {
            backInterceptor()
        }
        presenter.backTv().setDebouncingClickListener {
            backInterceptor()
        }
    }

    private fun initData() {
        // Load failures are swallowed, leaving the panel empty. The list is loaded off the main
        // thread and handed to the panel adapter on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Panel entries are the stored scene data for this scene name, converted to chat
                // styles.
                val list = dao.getSceneDataByName(sceneName).toChatStyleList()
                withContext(Dispatchers.Main) {
                    panelDataList.clear()
                    panelDataList.addAll(list)
                    panelAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Opening clears tempList so that only picks from this session count as unconfirmed.
     */
    private fun showOrHidePanel(show: Boolean) {
        if (show) {
            tempList.clear()
        }
        // The panel is sized and moved to its start position before animating. Showing goes from
        // the hidden offset to 0, and hiding goes from 0 to the offset.
        presenter.toolPanel().setHeight(translationY.toInt())
        presenter.toolPanel().translationY = if (show) translationY else 0f
        // 创建动画
        val endAmount = if (show) 0f else translationY
        // The top container moves up 50 px while the panel opens and returns to 0 when it closes.
        val marginStartAmount = if (show) -50f else 0f

        val panelAnimator =
            ObjectAnimator.ofFloat(presenter.toolPanel(), "translationY", endAmount).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }
        val topContainerAnimator =
            ObjectAnimator.ofFloat(presenter.topContainer(), "translationY", marginStartAmount).apply {
                duration = 300
                interpolator = AccelerateDecelerateInterpolator()
            }

        AnimatorSet().apply {
            playTogether(panelAnimator, topContainerAnimator)
            addListener(object : Animator.AnimatorListener {
                // Views are shown when the opening animation starts and hidden only when the
                // closing one ends, so the panel stays visible for the whole slide.
                override fun onAnimationStart(animation: Animator) {
                    if (show) {
                        panelAdapter.notifyDataSetChanged()
                        presenter.cover().show()
                        presenter.toolPanel().show()
                        presenter.floatingAddBtn().hide()
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        presenter.cover().hide()
                        presenter.toolPanel().hide()
                        presenter.floatingAddBtn().show()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            start()
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * A click on a main-list row removes that style and persists the new order. The row position
     * is used for the removal animation.
     */
    override fun onItemClick(data: ChatStyle, position: Int, payload: Any?) {
        sceneDataList.remove(data)
        adapter.notifyItemRemoved(position)
        lifecycleScope.launch(Dispatchers.IO) {
            insertOrderedData()
        }
    }

    /**
     * The list is mapped on the main thread because the UI code changes sceneDataList there. The
     * result is serialized with Gson into an entity with id 0 and the scene name. Any failure is
     * logged and not rethrown.
     */
    internal suspend fun insertOrderedData() {
        kotlin.runCatching {
            val list = withContext(Dispatchers.Main) {
                sceneDataList.map { it.toSceneEntity(sceneType, sceneName) }
            }
            val data = OrderedSceneEntity(
                0,
                sceneName,
                Gson().toJson(list)
            )
            dao.insertOrderedScene(arrayOf(data))
        }.onFailure {
            XLog.e(TAG, "insertOrderedScene error: $it")
        }
    }
}
