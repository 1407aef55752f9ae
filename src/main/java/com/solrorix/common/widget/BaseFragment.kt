package com.solrorix.common.widget

import android.os.Bundle
import android.view.View

/**
 * Home page base: initView once the view exists, loadData at the first resume of that view,
 * refreshData at every later resume.
 */
open class BaseFragment : com.evtevia.mytheme.arch.BaseFragment() {
    private var dataLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataLoaded = false
        initView(view)
    }

    override fun onResume() {
        super.onResume()
        if (dataLoaded) {
            refreshData()
        } else {
            dataLoaded = true
            loadData()
        }
    }

    open fun initView(view: View) {}

    open fun loadData() {}

    open fun refreshData() {}
}
