/*
 * A TabLayout that gives each tab a TextView custom view and sizes the tab to that text's measured
 * width plus the tab's padding. Text size and colors are read once in the constructor from the
 * TabLayout style attributes. addTab applies them and recolors the selected tab. When bound to a
 * ViewPager, TabLayout's own page listener is swapped by reflection for one that also recolors tab
 * text on page selection.
 */
package com.evtevia.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.lang.ref.WeakReference

/**
 * 设置TabLayout中的TabView 宽度适应文字长度
 */
class AutoWidthTabLayout : TabLayout {

    /**
     * 设置Tab文本大小
     */
    private var mTabTextSize = 0f

    /**
     * 设置Tab文字颜色
     */
    private var mTabTextColor = 0

    /**
     * 设置Tab选中文字颜色
     */
    private var mTabSelectedTextColor = 0

    /**
     * 绑定的ViewPager
     */
    private var mViewPager: ViewPager? = null


    /**
     * TabLayout滚动监听
     */
    private val mPageChangeListener by lazy { AutoWidthTabLayoutOnPageChangeListener(this) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Styled attributes fall back to the design library's TabLayout style when nothing is set.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, com.google.android.material.R.style.Widget_Design_TabLayout)
        try {
            // Text size comes from the text appearance
            val ta = a.getResourceId(R.styleable.TabLayout_tabTextAppearance, com.google.android.material.R.style.TextAppearance_Design_Tab)

            // Reads android:textSize from the tab text appearance; a missing value leaves the size
            // at 0f.
            val typedArray = context.obtainStyledAttributes(ta, com.airbnb.lottie.R.styleable.TextAppearance)
            try {
                mTabTextSize = typedArray.getDimension(com.airbnb.lottie.R.styleable.TextAppearance_android_textSize, 0f)
            } finally {
                // Each TypedArray is recycled in finally, even when a read throws.
                typedArray.recycle()
            }

            //设置默认字体颜色
            mTabTextColor = a.getColor(R.styleable.TabLayout_tabTextColor, Color.BLACK)
            //设置选中字体颜色
            mTabSelectedTextColor = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, Color.BLACK)

        } finally {
            a.recycle()
        }
    }

    /**
     * Each tab gets a new TextView with the stored size and normal color before it reaches
     * TabLayout, so later lookups can cast customView to TextView.
     */
    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        //设置Tab布局参数 高度和宽度
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //新建文本View
        val textView = TextView(context)
        //设置Tab文字
        textView.text = tab.text
        //设置文本大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTabTextSize)
        //设置文本颜色
        textView.setTextColor(mTabTextColor)
        //绑定Tab布局参数
        textView.layoutParams = params
        //给这个选项卡设置一个自定义视图
        tab.customView = textView
        // super must run first: setTabWidth looks up the tab view at this position inside the tab
        // strip, which exists only after the tab is added.
        super.addTab(tab, position, setSelected)
        val currentTabPosition = selectedTabPosition
        // Recolors when nothing is selected yet and this is the first position
        // (getSelectedTabPosition returns -1 then), or when this tab is the current selection.
        if (currentTabPosition == INVALID_TAB_POS && position == 0 || currentTabPosition == position) {
            //设置选中文字显示颜色
            setSelectedView(position)
        }
        //重新设置Tab宽度
        setTabWidth(position, textView)
    }

    /**
     * 设置Tab宽度
     * 设置完Tab文字后调用此方法重新设置大小
     */
    private fun setTabWidth(position: Int, textView: TextView) {
        // TabLayout's first child is the strip holding one view per tab in tab order.
        val viewGroup: ViewGroup = this.getChildAt(0) as ViewGroup
        val tabView: ViewGroup = viewGroup.getChildAt(position) as ViewGroup
        val mParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // UNSPECIFIED measuring gives the text's natural width; e.g. text 80 px with tab padding
        // 12 and 12 gives a 104 px tab.
        textView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
        val textWidth = textView.measuredWidth
        mParams.width = textWidth + tabView.paddingLeft + tabView.paddingRight
        tabView.layoutParams = mParams
    }

    /**
     * 设置选中文字显示颜色
     */
    private fun setSelectedView(position: Int) {
        // Positions at or past tabCount leave every color unchanged; otherwise every tab is
        // repainted, so only one shows the selected color.
        if (position < this.tabCount) {
            for (i in 0 until tabCount) {
                if (i == position) {
                    getTabView(i).setTextColor(mTabSelectedTextColor)
                } else {
                    getTabView(i).setTextColor(mTabTextColor)
                }
            }
        }
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // The custom listener leaves the previously bound pager before any new binding.
        mViewPager?.removeOnPageChangeListener(mPageChangeListener)
        // The custom listener is first removed from any pager bound earlier, so no old pager keeps
        // recoloring this layout.
        mViewPager = null
        super.setupWithViewPager(viewPager, autoRefresh)
        // A null pager unbinds only; no listener is added.
        viewPager ?: return
        try {
            //保存ViewPager
            this.mViewPager = viewPager
            // Reads TabLayout's private "pageChangeListener" field to remove the listener super
            // just registered, so only the custom one stays.
            val listenerClass: Class<*> = TabLayout::class.java
            //移除系统绑定的ViewPager监听
            val pageChangeListener = listenerClass.getDeclaredField("pageChangeListener")
            pageChangeListener.isAccessible = true
            val mListener = pageChangeListener.get(this) as TabLayout.TabLayoutOnPageChangeListener
            viewPager.removeOnPageChangeListener(mListener)
            //设置自定义实现的监听
            viewPager.addOnPageChangeListener(mPageChangeListener)
        } catch (e: Exception) {
            // If reflection fails, the stack trace is printed and TabLayout's own listener stays
            // registered, so page changes no longer recolor the text.
            e.printStackTrace()
        }
    }

    /**
     * 公开方法设置item左右间隔
     */
    fun setTabPaddingLeftAndRight(left: Int, right: Int) {
        // Writes TabLayout's private start and end tab padding fields by reflection; on failure
        // the stack trace is printed and the padding is unchanged.
        try {
            val mTabPaddingStart = TabLayout::class.java.getDeclaredField("tabPaddingStart")
            val mTabPaddingEnd = TabLayout::class.java.getDeclaredField("tabPaddingEnd")
            mTabPaddingStart.isAccessible = true
            mTabPaddingEnd.isAccessible = true
            mTabPaddingStart.set(this, left)
            mTabPaddingEnd.set(this, right)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the colors without calling super; existing tabs keep their text color until
     * setSelectedView runs again.
     */
    override fun setTabTextColors(normalColor: Int, selectedColor: Int) {
        this.mTabTextColor = normalColor
        this.mTabSelectedTextColor = selectedColor
    }

    /**
     * 获取对应的Tab TextView
     */
    private fun getTabView(position: Int) = (getTabAt(position)?.customView) as TextView

    /**
     * TabLayout滚动监听
     */
    class AutoWidthTabLayoutOnPageChangeListener(tabLayout: TabLayout) : TabLayout.TabLayoutOnPageChangeListener(tabLayout) {

        /**
         * The weak reference keeps the pager's listener list from holding this layout alive;
         * passing any other TabLayout type fails this cast.
         */
        private val mTabLayoutRef: WeakReference<AutoWidthTabLayout> = WeakReference(tabLayout as AutoWidthTabLayout)

        /**
         * super keeps TabLayout's own selection in step with the pager; the text recolor follows
         * it.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mTabLayoutRef.get()?.setSelectedView(position)
        }
    }

    companion object {
        /**
         * 当前位置无效
         */
        val INVALID_TAB_POS = -1
    }

}
