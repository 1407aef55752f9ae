/*
 * Drives the keyboard top bar. On attach it wires the settings button to publish a settings-click
 * event and fills a horizontal list with the injected type entries, with the first entry selected.
 * Tapping an entry moves the selection flag to it, publishes its name on the type-click subject
 * and redraws only the old and new rows. The selection state lives in the isSelect flags of the
 * injected list's objects.
 */
package com.obrato.photon.service.view.keboard.top

import android.os.Bundle
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setDebouncingClickListener
import com.obrato.library_core.v2.LifecycleController
import com.obrato.photon.service.MFJPKeyBoardService
import com.obrato.photon.service.event.KeyboardTopSettingClickEvent
import com.obrato.photon.service.event.KeyboardTopTypeClickEvent
import com.obrato.photon.service.subject.CommonSubjects
import com.obrato.photon.service.view.keboard.top.entity.KeyboardInputTopTypeBean
import com.obrato.photon.service.view.keboard.top.repo.KeyboardInputTopRvBinder
import javax.inject.Inject

class KeyBoardInputTopController: LifecycleController<KeyBoardInputTopPresenter, KeyBoardInputTopController, KeyBoardInputTopLinker>() {
    companion object{
        private const val TAG = "KeyBoardInputTopController"
    }

    private val adapter = MultiTypeAdapter()

    @Inject
    lateinit var service: MFJPKeyBoardService
    @Inject
    lateinit var topTypeList: MutableList<KeyboardInputTopTypeBean>
    @Inject
    lateinit var commonSubjects: CommonSubjects
    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        presenter.settingView().setDebouncingClickListener {
            commonSubjects.keyboardTopSettingClickSubject.onNext(KeyboardTopSettingClickEvent)
        }
    }
    private fun initData(){
        adapter.register(
            KeyboardInputTopTypeBean::class.java,
            KeyboardInputTopRvBinder(object : RvItemClickListener<KeyboardInputTopTypeBean> {
                override fun onItemClick(data: KeyboardInputTopTypeBean, position: Int, payload: Any?) {
                    // Move the selection from the previously selected item to the clicked one
                    val beforeIndex = topTypeList.indexOfFirst { it.isSelect }
                    // An out-of-range position falls back to the first entry for the published
                    // name, while getOrNull below then selects nothing.
                    val chooseList = if(topTypeList.indices.contains(position)) topTypeList[position] else topTypeList[0]
                    topTypeList.forEach {
                        it.isSelect = false
                    }
                    topTypeList.getOrNull(position)?.apply {
                        isSelect = true
                    }

                    commonSubjects.keyboardTopTypeClickSubject.onNext(KeyboardTopTypeClickEvent(chooseList.name))

                    adapter.notifyItemChanged(beforeIndex)
                    adapter.notifyItemChanged(position)
                }

            })
        )
        topTypeList.forEach {
            it.isSelect = false
        }
        presenter.recyclerView().adapter = adapter
        // This requires a non-empty list, because indexing 0 throws otherwise.
        topTypeList[0].isSelect = true
        adapter.items = topTypeList
        adapter.notifyDataSetChanged()
    }
    override fun onDetach() {
        super.onDetach()
    }
}
