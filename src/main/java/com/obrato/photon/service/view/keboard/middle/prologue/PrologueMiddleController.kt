/*
 * Shows the prologue items as a horizontal tab strip in a RecyclerView and keeps the highlighted
 * tab in step with the view model in both directions. On attach it sets up the list, then observes
 * prologueList and collects pagerSelectFlow in a coroutine. A click pushes the new position back
 * through sendPrologueRvItemSelect. curSelectPos is shared by the list observer, the flow
 * collector and the click handler. Selection changes rebind only two items, using the
 * "payload_unselect" and "payload_select" payloads. onDetach removes the observer and cancels the
 * collector job.
 */
package com.obrato.photon.service.view.keboard.middle.prologue

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.widget.WrapContentLinearLayoutManager
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.MFJPViewModel
import com.obrato.photon.service.model.PrologueBean
import com.obrato.photon.service.model.PrologueBinderBean
import com.obrato.photon.service.model.toBinderBean
import com.obrato.photon.service.subject.CommonSubjects
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import javax.inject.Inject

class PrologueMiddleController : LifecycleController<PrologueMiddlePresenter,PrologueMiddleController,PrologueMiddleLinker>(), RvItemClickListener<PrologueBinderBean> {

    @Inject
    lateinit var commonSubjects: CommonSubjects

    @Inject
    lateinit var service: MFJPKeyBoardService

    /**
     * Resolved lazily from the service's provider, so the first access must come after injection
     * has filled the lateinit service.
     */
    private val viewModel: MFJPViewModel by lazy {
        service.keyBoardViewModelProvider[MFJPViewModel::class.java]
    }

    /**
     * Holds the pager-collecting coroutine so onDetach can cancel it.
     */
    private var job: Job?=null

    internal val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * -1 means no tab is selected yet; a non-empty list from the observer resets it to 0.
     */
    internal var curSelectPos = -1

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        // The view is set up before observing, so the RecyclerView already has its layout manager
        // and adapter when list or pager updates start arriving.
        initView()
        initObserve()
    }

    private fun initView() {
        // PrologueItemBinder receives this controller as its click listener, which routes taps to
        // onItemClick.
        adapter.register(PrologueBinderBean::class.java, PrologueItemBinder(this))
        presenter.prologueTabLayout().layoutManager = WrapContentLinearLayoutManager(service.baseContext, RecyclerView.HORIZONTAL, false)
        presenter.prologueTabLayout().adapter = adapter
        presenter.prologueTabLayout().isNestedScrollingEnabled = false
    }

    private fun initObserve(){
        viewModel.prologueList.observe(this,prologueListObserver)

        // Keep the selected tab in sync with the pager position
        job = controllerScope.launch {
            viewModel.pagerSelectFlow.collect(
                object : FlowCollector<Int>{
                    override suspend fun emit(value: Int) {
                        // Equal positions are skipped. For example, with curSelectPos 2 and value
                        // 5, item 2 gets the unselect payload, item 5 gets the select payload, and
                        // curSelectPos becomes 5.
                        if (value != curSelectPos){
                            adapter.notifyItemChanged(curSelectPos, "payload_unselect")
                            adapter.notifyItemChanged(value, "payload_select")
                            curSelectPos = value
                        }
                    }
                }
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.prologueList.removeObserver(prologueListObserver)
        job?.cancel()
    }

    /**
     * Uses the same payload pair as the pager path and then reports the position to the view
     * model. If pagerSelectFlow later emits this same position, the collector's guard skips it
     * because curSelectPos already matches.
     */
    override fun onItemClick(data: PrologueBinderBean, position: Int, payload: Any?) {
        adapter.notifyItemChanged(curSelectPos, "payload_unselect")
        adapter.notifyItemChanged(position, "payload_select")
        curSelectPos = position
        viewModel.sendPrologueRvItemSelect(curSelectPos)
    }

    /**
     * find { true } yields the first element, or null for an empty list. A non-empty list marks
     * item 0 selected and resets curSelectPos to 0. An empty list leaves curSelectPos unchanged.
     */
    private val prologueListObserver= Observer<List<PrologueBean>>{
        val prologueBinderBeanList = it.toBinderBean()
        val binBean= prologueBinderBeanList.find { true }
        if(binBean!=null){
            binBean.selected = true
            curSelectPos= 0
        }
        // The whole item list is replaced and fully redrawn rather than diffed.
        adapter.items =prologueBinderBeanList
        adapter.notifyDataSetChanged()
    }

    companion object{
        private const val TAG ="PrologueMiddleController"
    }
}
