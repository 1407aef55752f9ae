package com.evtevia.ui.tablayout.indicator

import android.content.Context
import com.google.android.material.tabs.TabLayout

/**
 * An indicator drawn under the selected tab of a [TabLayout] (XYTabLayout among them). [bindTo]
 * hands it the tab layout and lets the subclass install its drawable in [bind].
 */
open class BaseIndicator {

    var tabLayout: TabLayout? = null
        private set

    val context: Context?
        get() = tabLayout?.context

    /**
     * Indicator size in px; 0 lets the subclass choose, [MATCH] takes the tab layout's height.
     */
    var width = 0
    var height = 0

    fun bindTo(tabLayout: TabLayout): BaseIndicator {
        this.tabLayout = tabLayout
        bind()
        return this
    }

    open fun bind() {}

    companion object {
        const val MATCH = -1
    }
}
