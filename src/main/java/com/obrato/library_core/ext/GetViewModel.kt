/*
 * Looks up a ViewModel from the nearest shared store. It uses a CapaViewLinker's provider when one
 * was set, otherwise the ViewModelStoreOwner behind the linker's View Context, and for an
 * AppCompatActivity the activity itself.
 */
package com.obrato.library_core.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.obrato.library_core.v2.Controller
import com.obrato.library_core.v2.ViewLinker

/*  *****************************
    ***** 获得共享的ViewModel ****
    ****************************/
/**
 * 获得该[Controller]的[CapaViewLinker]内共享的ViewModel
 */
fun <T : ViewModel> Controller<*, *, *>.getViewModel(modelClass: Class<T>): T? {
    // Returns null when the controller has no linker or its linker is not a ViewLinker.
    val linker = linker as? ViewLinker<*, *, *, *> ?: return null
    if (linker is CapaViewLinker<*, *, *, *> && linker.viewModelProvider != null) return linker.viewModelProvider!!.get(modelClass)
    // Delegates to the ViewLinker extension below.
    return linker.getViewModel(modelClass)
}

/**
 * 获得该[AppCompatActivity]内共享的ViewModel
 */
fun <T : ViewModel> AppCompatActivity.getViewModel(modelClass: Class<T>) = ViewModelProvider(this).get(modelClass)

/**
 * 获得该[ViewLinker]（[CapaViewLinker]）内共享的ViewModel，否则取其View的Context内共享的ViewModel
 */
fun <T : ViewModel> ViewLinker<*, *, *, *>.getViewModel(modelClass: Class<T>): T? {
    if (this is CapaViewLinker<*, *, *, *> && viewModelProvider != null) return viewModelProvider!!.get(modelClass)
    // Returns null when the Context does not implement ViewModelStoreOwner.
    return (view.context as? ViewModelStoreOwner)?.let { ViewModelProvider(it).get(modelClass) }
}
