/*
 * Shows the home page: a tab bar over a view pager, where each tab is one scene, plus buttons to
 * edit the current scene, open the system keyboard settings and switch keyboards. loadData fetches
 * all scenes through sceneRepo, keeps them in dataList, groups them by sceneName into pagerList
 * and hands that to the pager adapter. refreshData reloads only the tab named by curSelectTabType
 * and pushes new items into that tab's fragment. Three private methods switch the page between its
 * loading, loaded and failed views, so binding must exist whenever they run.
 */
package com.obrato.photon.home.index

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.solrorix.common.ext.hide
import com.solrorix.common.ext.setMarginEnd
import com.solrorix.common.ext.setMarginStart
import com.solrorix.common.ext.show
import com.solrorix.common.utils.XLog
import com.solrorix.common.widget.BaseFragment
import com.obrato.photon.R
import com.obrato.photon.databinding.LayoutIndexFragmentBinding
import com.obrato.photon.home.scene.SceneAdapter
import com.obrato.photon.home.scene.SceneFragment
import com.obrato.photon.home.scene.SceneModel
import com.obrato.photon.home.scene.ScenePagerProvider
import com.obrato.photon.home.scene.repo.LocalDBInterceptor
import com.obrato.photon.home.scene.repo.NetworkRequestInterceptor
import com.obrato.photon.home.scene.repo.Request
import com.obrato.photon.home.scene.repo.SceneRepo
import com.obrato.utils_library.utils.XYUtilsCenter
import com.obrato.utils_library.utils.core.UIUtil
import com.evtevia.widgets.XYTabLayout
import kotlinx.coroutines.launch

/**
 * 首页
 */
class IndexFragment : BaseFragment(),
    XYTabLayout.OnTabSelectedListener, View.OnClickListener {
    /** The host activity; the fragment manager re-creates this page with no arguments. */
    private val activity: AppCompatActivity get() = requireActivity() as AppCompatActivity

    /**
     * Non-null only from onCreateView until onDestroyView sets it back to null.
     */
    private var _binding: LayoutIndexFragmentBinding? = null

    /**
     * Throws if read while _binding is null, so only use it while the view exists.
     */
    private val binding
        get() = _binding!!

    private var pagerAdapter: SceneAdapter? = null

    /**
     * The name of the selected tab, used as the key to match SceneModel.sceneName and
     * ScenePagerProvider.pageName. It is updated from the tab text in onTabSelected.
     */
    private var curSelectTabType: String = "通用场景"

    /**
     * 初始化SceneRepo
     */
    private val sceneRepo: SceneRepo by lazy {
        // The interceptors are passed with LocalDBInterceptor listed before
        // NetworkRequestInterceptor.
        SceneRepo().apply {
            setInterceptors(
                listOf(
                    LocalDBInterceptor(),
                    NetworkRequestInterceptor()
                )
            )
        }
    }

    /**
     * Rebuilt from scratch by notifyDataChange, with one provider per distinct sceneName.
     */
    val pagerList: MutableList<ScenePagerProvider> = mutableListOf()

    /**
     * 场景数据源，每项为一个[SceneModel]
     */
    private val dataList: MutableList<SceneModel> = mutableListOf()

    /**
     * 拉取[dataList]方法
     */
    override fun loadData() {
        super.loadData()
        // 显示loading
        showLoading()
        lifecycleScope.launch {
            val result = sceneRepo.execute(Request())
            // An empty result counts as a failure, and the old dataList is kept. Otherwise the
            // list is fully replaced and the pages are rebuilt.
            if (result.data.isNotEmpty()) {
                showLoadingSuccess()
                dataList.clear()
                dataList.addAll(result.data)
                notifyDataChange()
            } else {
                // 显示失败页面
                showLoadingFailed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 只有大于360dp的设备显示左右间距
        if (UIUtil.getScreenRealWidth(XYUtilsCenter.getApp()) > TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                360f,
                Resources.getSystem().displayMetrics
            ).toInt()
        ) {
            _binding?.permissionCardView?.setMarginStart(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            _binding?.changeKeyBoardCardView?.setMarginEnd(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        }
    }

    /**
     * 通知页面所有数据变化
     */
    private fun notifyDataChange() {
        pagerList.clear()
        // groupBy keeps the order in which each sceneName first appears, and only the first model
        // in each group supplies the list. For example, models A, B, A give two pages, A then B,
        // and page A uses the first A's chatStyleList. A null or empty list becomes an empty list.
        dataList.groupBy { it.sceneName }.forEach { (sceneName, data) ->
            pagerList.add(
                ScenePagerProvider(
                    sceneName, SceneFragment.newInstance(
                        sceneName,
                        (data.firstOrNull()?.chatStyleList?.takeIf { it.isNotEmpty() }
                            ?: listOf())
                    )
                )
            )
        }
        // Tab titles are set by index after the adapter gets its data, so tab i shows
        // pagerList[i].pageName.
        pagerAdapter?.setData(pagerList)
        pagerList.forEachIndexed { index, provider ->
            binding.tabLayout.getTabAt(index)?.text = provider.pageName
        }
    }

    /**
     * 提供给用户刷新数据的接口
     */
    override fun refreshData() {
        super.refreshData()
        // 根据当前 tab 查询数据
        lifecycleScope.launch {
            // Queries only the current tab's scene, using its name.
            val resultList =
                sceneRepo.querySpecialOrderData(curSelectTabType)
            val model = dataList.firstOrNull { it.sceneName == curSelectTabType }
            // 先判断数据是否一致，一致则直接不刷新
            if (resultList == model?.chatStyleList) {
                return@launch
            }
            // 显示loading
            showLoading()
            if (resultList.isNotEmpty()) {
                showLoadingSuccess()
                // Updates the model inside dataList, so a later tap on edit sends the refreshed
                // list.
                model?.chatStyleList = resultList
                pagerList.firstOrNull { it.pageName == curSelectTabType }?.fragmentProvider
                    ?.refreshRecyclerViewData(resultList)
            } else {
                // 数据异常
                showLoadingFailed()
            }
        }
    }

    /**
     * Each state method sets all six views. This way, loadingView, loadingFailedView and the
     * content group are never visible together.
     */
    private fun showLoading() {
        binding.apply {
            this.editKeyBoardTv.hide()
            this.editNextButton.hide()
            this.sceneButtonsLayout.hide()
            this.sceneViewPager.hide()
            this.loadingView.show()
            this.loadingFailedView.hide()
        }
    }

    private fun showLoadingSuccess() {
        binding.apply {
            this.editKeyBoardTv.show()
            this.editNextButton.show()
            this.sceneButtonsLayout.show()
            this.sceneViewPager.show()
            this.loadingView.hide()
            this.loadingFailedView.hide()
        }
    }

    private fun showLoadingFailed() {
        binding.apply {
            this.editKeyBoardTv.hide()
            this.editNextButton.hide()
            this.sceneButtonsLayout.hide()
            this.sceneViewPager.hide()
            this.loadingView.hide()
            this.loadingFailedView.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false so the fragment manager, not the inflater, adds the root to the container.
        _binding = LayoutIndexFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        pagerAdapter = SceneAdapter(childFragmentManager)
        binding.apply {
            this.tabLayout.setTabTextSize(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    Resources.getSystem().displayMetrics
                )
            )
            this.sceneViewPager.adapter = pagerAdapter
            // The tabs come from the adapter, and notifyDataChange later overwrites their text.
            this.tabLayout.setupWithViewPager(this.sceneViewPager)
            this.tabLayout.setSmoothScrollingEnabled(true)
            this.tabLayout.setOnTabSelectedListener(this@IndexFragment)

            this.editKeyBoardTv.setOnClickListener(this@IndexFragment)
            this.editNextButton.setOnClickListener(this@IndexFragment)
            this.permissionCardView.setOnClickListener(this@IndexFragment)
            this.changeKeyBoardCardView.setOnClickListener(this@IndexFragment)

            // Retries by running the full loadData again.
            this.loadingFailedView.setOnClickListener {
                // 重新加载数据
                loadData()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This must run before _binding is cleared, because binding throws once it is null.
        binding.apply {
            this.tabLayout.removeOnTabSelectedListener(this@IndexFragment)
        }
        _binding = null
    }

    override fun onTabSelected(tab: XYTabLayout.Tab?) {
        // If the tab or its text is null, it falls back to the default scene name.
        curSelectTabType = (tab?.text ?: "通用场景").toString()
        XLog.d(TAG, "onTabSelected: $curSelectTabType")
    }

    override fun onTabUnselected(tab: XYTabLayout.Tab?) {
    }

    override fun onTabReselected(tab: XYTabLayout.Tab?) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.editKeyBoardTv, R.id.editNextButton -> {
                // 跳转编辑页面
                val model = dataList.firstOrNull { it.sceneName == curSelectTabType }
                val chatStyleList = model?.chatStyleList ?: emptyList()
                ARouter.getInstance().build("/activity/index/edit_scene")
                    .withString("CURRENT_SCENE_NAME", curSelectTabType)
                    .withInt("CURRENT_SCENE_TYPE", model?.sceneType ?: 1)
                    .withParcelableArray(
                        "CURRENT_SCENE_DATA_LIST",
                        chatStyleList.toTypedArray()
                    )
                    .navigation()
            }
            R.id.permissionCardView -> {
                // 授予键盘权限 启动系统设置
                val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)
                // Starts the settings screen in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            R.id.changeKeyBoardCardView -> {
                // 启动系统键盘选择弹窗
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    showInputMethodPicker()
                }
            }
        }
    }

    /**
     * Only logs the event. The views were already released in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        XLog.d(TAG, "onDestroy")
    }

    companion object {
        private const val TAG = "IndexFragment"
    }
}
