/*
 * Callback that BaseFragment uses on resume, pause and hint changes to report the fragment's
 * visibility.
 */
package com.evtevia.mytheme.arch

import androidx.fragment.app.Fragment

/**
 * 关于fragment的显示状态监听器，主要用于处理fragment必须在显示的时候进行的一些操作
 */
interface FragmentVisibleListener {
    fun onFragmentVisibleChange(fragment: Fragment, visible: Boolean)
}
