/*
 * Hosts a three-page ViewPager2 of fragments with a bottom tab layout and keeps the two in step.
 * Tab clicks reach the listener callbacks, which move the pager to a page index. The page-change
 * callback reports each selected position back to the bottom layout. onCreate must create the
 * binding first, and it sets up the bottom view before attaching the adapter so that any page
 * selection can reach it.
 */
package com.obrato.photon.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.solrorix.common.entrance.IndexPageBottomLayout
import com.solrorix.common.entrance.OnBottomLayoutItemClickListener
import com.solrorix.common.utils.NavigationBarUtil
import com.solrorix.common.utils.StatusBarUtils
import com.solrorix.common.utils.XLog
import com.solrorix.common.widget.BaseFragment
import com.obrato.photon.databinding.ActivityMainBinding
import com.obrato.photon.home.index.IndexFragment
import com.obrato.photon.home.phrase.PhraseFragment
import com.obrato.photon.home.profile.ProfileFragmentV2

class IndexActivity : AppCompatActivity(), OnBottomLayoutItemClickListener {

    /**
     * 入口的底部布局管理类，比如 底部图标切换等
     */
    private lateinit var entranceBottomView: IndexPageBottomLayout

    private lateinit var binding: ActivityMainBinding

    /**
     * Filled by obtainTabArray, and each call appends 0, 1 and 3 again, so it holds exactly those
     * three ids only because initBottomView calls it once.
     */
    val tabArray: MutableList<Int> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initBottomView()
        initAdapterListener()

        // The page order here matches the indices the tab callbacks use: 0 is IndexFragment, 1 is
        // PhraseFragment and 2 is ProfileFragmentV2.
        val fragmentList = listOf<BaseFragment>(
            IndexFragment(),
            PhraseFragment(),
            ProfileFragmentV2()
        )
        val adapter =
            ViewPagerAdapter(supportFragmentManager, lifecycle, fragmentList)

        binding.viewPager.adapter = adapter

        adapter.notifyDataSetChanged()
    }

    private fun initAdapterListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Forwards the pager position to the bottom layout, so swipes as well as tab
                // clicks reach it.
                entranceBottomView.onPageSelected(position)
            }
        })
    }

    private fun initBottomView() {
        // The cast throws ClassCastException if the container view is not an
        // IndexPageBottomLayout.
        entranceBottomView = binding.entranceBottomLayoutContainer as IndexPageBottomLayout
        entranceBottomView.apply {
            setOnBottomItemClickListener(this@IndexActivity)
            // Registers this activity for tab clicks, then passes 0 followed by the tab ids spread
            // as varargs.
            initLayout(0, *obtainTabArray())
        }
    }

    /**
     * Tab ids shown in the bottom layout.
     */
    private fun obtainTabArray(): IntArray {
        tabArray.add(0)
        tabArray.add(1)
        tabArray.add(3)
        return tabArray.toIntArray()
    }


    override fun onKeyBoardTabClick() {
        binding.viewPager.setCurrentItem(0, true)
    }


    override fun onTutorialTabClick() {

    }

    override fun onCommonPhrasesTabClick() {
        binding.viewPager.setCurrentItem(1, true)
    }

    override fun onProfileTabClick() {
        binding.viewPager.setCurrentItem(2, true)
    }


    override fun onDestroy() {
        super.onDestroy()
        XLog.d("IndexActivity", "onDestroy")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on every focus change, whether focus is gained or lost, and reapplies the
        // transparent status and navigation bars each time.
        StatusBarUtils.enableTransparentStatusBar(this)
        NavigationBarUtil.setNavigationColor(
            this,
            ContextCompat.getColor(this, android.R.color.transparent)
        )
    }

}
