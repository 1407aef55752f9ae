/*
 * Holds login state for the app. A StateFlow says whether the user is logged in and starts as
 * false. A SharedFlow carries login values.
 */
package com.obrato.photon.global

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class GlobalViewModel : ViewModel() {

    private val _loginStatusFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val loginStatusFlow: StateFlow<Boolean> = _loginStatusFlow.asStateFlow()

    /**
     * With replay = 1, a collector that subscribes after login still receives the last value.
     */
    private val _loginDataFlow = MutableSharedFlow<Int>(replay = 1)

    val loginDataFlow: SharedFlow<Int>
        get() = _loginDataFlow.asSharedFlow()

    fun updateLoginStatus(isLogin: Boolean) {
        _loginStatusFlow.value = isLogin
    }

    suspend fun login(value: Int) {
        _loginDataFlow.emit(value)
    }

}
