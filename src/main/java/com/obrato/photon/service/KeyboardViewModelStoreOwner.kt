/*
 * A bare ViewModelStoreOwner with its own store, so the keyboard service can create ViewModels
 * without an Activity.
 */
package com.obrato.photon.service

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class KeyboardViewModelStoreOwner : ViewModelStoreOwner {
    private val store = ViewModelStore()
    override fun getViewModelStore(): ViewModelStore = store

}
