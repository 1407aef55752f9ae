/*
 * Runs a keyboard panel that pages through prologue lists and keeps the pager in step with the
 * view model both ways. On attach it installs the adapter and page listener, then places and binds
 * the dot indicator. Next it observes the prologue list to feed the adapter, and collects the
 * selection flow to jump the pager. Swipes go back to the view model through onPageSelected. On
 * detach it removes the observer and listener and cancels the collector.
 */
package com.obrato.photon.service.view.keboard.bottomleft.prologue

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setMarginBottom
import com.solrorix.common.net.ApiManager
import com.solrorix.common.utils.NavigationBarUtil
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.home.scene.SceneService
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.MFJPViewModel
import com.obrato.photon.service.model.PrologueBean
import com.obrato.photon.service.model.PrologueItem
import com.obrato.utils_library.utils.XYUtilsCenter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PrologueBottomLeftController : LifecycleController<PrologueBottomLeftPresenter, PrologueBottomLeftController, PrologueBottomLeftLinker>(), ViewPager.OnPageChangeListener, RvItemClickListener<PrologueItem> {

    @Inject
    lateinit var service: MFJPKeyBoardService

    private val sceneService: SceneService = ApiManager.getOrCreate(SceneService::class.java)

    private val viewPagerAdapter by lazy {
        // Lazy so the injected service is read only after injection has set it.
        PrologueBottomLeftViewPagerAdapter(service, this)
    }

    private val viewModel: MFJPViewModel by lazy {
        // Lazy for the same reason: service is a lateinit filled by injection.
        service.keyBoardViewModelProvider.get(MFJPViewModel::class.java)
    }


    /**
     * Kept as a field so onDetach can remove this exact observer instance.
     */
    private val prologueListObserver = Observer<List<PrologueBean>> {
        viewPagerAdapter.setData(it)
    }

    private var preClickPosition: Int = 0

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initObserver()
    }

    private fun initObserver() {
        viewModel.prologueList.observe(this, prologueListObserver)
        // Cancelling first keeps a repeated attach from leaving two collectors driving the pager.
        job?.cancel()
        job = controllerScope.launch {
            viewModel.prologueItemSelectFlow.collect {
                // Passing false jumps without animation. A change of item can still fire
                // onPageSelected, which sends the position back to the view model.
                presenter.prologueViewPager().setCurrentItem(it, false)
            }
        }
    }

    private var job: Job? = null

    private fun initView() {
        presenter.prologueViewPager().adapter = viewPagerAdapter
        presenter.prologueViewPager().addOnPageChangeListener(this)
        // The bottom margin is the navigation bar height plus 5dp in pixels. For example, a 48 px
        // bar at density 3 gives 48 + 15 = 63 px.
        presenter.indicatorView().setMarginBottom(NavigationBarUtil.getNavigationBarHeight(XYUtilsCenter.getApp()) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt())
        // This runs after the adapter is set, so the indicator sees the pages it must mirror.
        presenter.indicatorView().setViewPager(presenter.prologueViewPager())
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.prologueList.removeObserver(prologueListObserver)
        presenter.prologueViewPager().removeOnPageChangeListener(this)
        job?.cancel()
        job = null
        requestMessageJob?.cancel()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Every page change is forwarded, whether it comes from a swipe or from setCurrentItem.
        viewModel.sendProloguePagerSelect(position)
    }

    private var requestMessageJob: Job? = null

    override fun onItemClick(data: PrologueItem, position: Int, payload: Any?) {
    }

    companion object {
        private const val TAG = "PrologueBottomLeftController"
    }
}
