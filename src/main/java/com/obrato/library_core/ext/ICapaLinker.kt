/*
 * Implemented by linkers that accept and pass on a shared ViewModelProvider.
 */
package com.obrato.library_core.ext

import androidx.lifecycle.ViewModelProvider

/**
 * Description：ViewModelProvider接口类
 */
interface ICapaLinker {
    fun initViewModelProvider(viewModelProvider: ViewModelProvider)
}
