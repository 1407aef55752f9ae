/*
 * Holds the keyboard's prologue list and its selection events. requestPrologue fetches the list
 * through the shared ApiManager and publishes it in LiveData. It skips the request when a list is
 * already held unless a refresh is asked for. The two shared flows pass pager and list positions
 * on; they have no replay, so only collectors active when a position is emitted receive it.
 */
package com.obrato.photon.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solrorix.common.net.ApiManager
import com.obrato.photon.net.PrologueService
import com.obrato.photon.service.model.PrologueBean

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MFJPViewModel : ViewModel() {
    private val prologueService by lazy {
        ApiManager.getOrCreate(PrologueService::class.java)
    }
    val prologueList = MutableLiveData<List<PrologueBean>>()


    var pagerSelectFlow: MutableSharedFlow<Int> = MutableSharedFlow<Int>()
    var prologueItemSelectFlow: MutableSharedFlow<Int> = MutableSharedFlow<Int>()

    /**
     * 发送pager选中事件
     */
    fun sendProloguePagerSelect(position: Int) {
        viewModelScope.launch {
            pagerSelectFlow.emit(position)
        }
    }

    /**
     * 发送列表item选中事件
     */
    fun sendPrologueRvItemSelect(position: Int) {
        viewModelScope.launch {
            prologueItemSelectFlow.emit(position)
        }
    }


    fun requestPrologue(needRefresh: Boolean = false) {
        // Example: with three items held, requestPrologue() returns at once, while
        // requestPrologue(true) fetches again; an empty or unset list always fetches.
        if (!prologueList.value.isNullOrEmpty() && !needRefresh) {
            return
        }
        viewModelScope.launch {
            try {
                val prologue = prologueService.getPrologue()
                // A null data field leaves the current list as it was; viewModelScope runs on the
                // main dispatcher, which LiveData's value setter requires.
                prologue.data?.let {
                    prologueList.value = prologue.data
                }
            } catch (e: Throwable) {

            }
        }
    }

}
