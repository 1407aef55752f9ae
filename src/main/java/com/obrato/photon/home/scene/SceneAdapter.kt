/*
 * Serves pager pages from a list of prebuilt SceneFragment instances and their titles. With this
 * behavior flag, only the visible page is moved to the resumed state.
 */
package com.obrato.photon.home.scene

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SceneAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val dataList = mutableListOf<ScenePagerProvider>()

    fun setData(data: List<ScenePagerProvider>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = dataList.size
    /**
     * Returns the stored fragment rather than building a new one, so each position keeps a single
     * fragment instance.
     */
    override fun getItem(position: Int): Fragment = dataList[position].fragmentProvider
    override fun getPageTitle(position: Int): CharSequence = dataList[position].pageName

}
