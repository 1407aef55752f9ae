/*
 * Serves a fixed list of fragments to a ViewPager2, one page per list entry, tied to the given
 * FragmentManager and Lifecycle.
 */
package com.obrato.photon.home

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solrorix.common.widget.BaseFragment

class ViewPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    private val fragmentList: List<BaseFragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): BaseFragment {
        // Returns the instance already built at that position instead of creating a new one.
        return fragmentList[position]
    }


}
