/*
 * Input method service that builds the keyboard view and passes window shown and hidden events on
 * to it. ViewModels come from a lazily created provider backed by a private store owner, so the
 * same store and ViewModel instance last as long as this service object. A new KeyboardView is
 * made each time the system calls onCreateInputView.
 */
package com.obrato.photon.service

import android.inputmethodservice.InputMethodService
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.solrorix.common.utils.NavigationBarUtil
import com.obrato.photon.service.view.KeyboardView

class MFJPKeyBoardService : InputMethodService() {
    var view: KeyboardView? = null
    private var viewModel: MFJPViewModel? = null
    internal val keyBoardViewModelProvider by lazy {
        ViewModelProvider(
            KeyboardViewModelStoreOwner(),
        )
    }

    override fun onCreateInputView(): View {
        NavigationBarUtil.hideSystemNavigationBar(window.window)
        viewModel = keyBoardViewModelProvider.get(MFJPViewModel::class.java)
        view = KeyboardView(this, baseContext)
        return view!!
    }

    override fun onWindowShown() {
        super.onWindowShown()
        view?.onWindowShown()
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        view?.onWindowHidden()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
