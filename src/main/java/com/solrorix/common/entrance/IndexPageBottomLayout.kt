/*
 * Builds a bottom tab bar from a list of tab types chosen by the caller and keeps one tab
 * highlighted. initLayout inflates a view for each known type into bottomMenuContainer, records
 * their order in tabs, then selects the starting tab, which also notifies the listener. Taps go
 * through onClick to a handler for each type, which sets currentType, recolors and calls the
 * listener. onPageSelected recolors by position without calling the listener. Set the listener
 * before initLayout if it must hear the first selection.
 */
package com.solrorix.common.entrance

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obrato.resources.R

class IndexPageBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IIndexPageBottomView, View.OnClickListener, LinearLayout(context, attrs, defStyleAttr) {

    private var keyBoardTabLayout: ViewGroup? = null
    private var commonPhrasesTabLayout: ViewGroup? = null
    private var profileTabLayout: ViewGroup? = null
    private var keyBoardTabImage: ImageView? = null
    private var commonPhrasesTabImage: ImageView? = null
    private var profileTabImage: ImageView? = null
    private var keyBoardTabText: TextView? = null
    private var commonPhrasesTabText: TextView? = null
    private var profileTabText: TextView? = null

    /**
     * Tab types in the order given to initLayout. A tab's position here is both its page index and
     * its slot in the color lists built by setSelectTab.
     */
    private val tabs: MutableList<Int> = ArrayList()
    private var currentType = IndexType.TYPE_KEYBOARD
    /**
     * Set by changeItemColor to the layout just highlighted, whether by a tap, the initial
     * selection or a page change.
     */
    private var oldCheckView: View? = null

    /**
     * Lazy, so the color resources are read on the first recolor rather than at construction.
     */
    private val unSelectColor: Int by lazy {
        context.resources.getColor(R.color.mfjp_unselect_color)
    }

    private val selectColor: Int by lazy {
        context.resources.getColor(R.color.mfjp_select_color)
    }

    /**
     *底部按钮监听
     */
    private var bottomLayoutItemClickListener: OnBottomLayoutItemClickListener? = null

    /**
     * 初始化布局
     */
    private fun realInitLayout(selectTab: Int, tagList: IntArray) {
        // Tags with no branch below, such as TYPE_TUTORIAL, are still recorded in tabs but get no
        // view.
        for (tag in tagList) {
            tabs.add(tag)
            when (tag) {
                IndexType.TYPE_KEYBOARD -> {
                    addMenuView(com.solrorix.common.R.layout.mf_layout_entrance_bttom_keyboard)
                    // findViewById searches this view's tree, so these ids resolve only because
                    // addMenuView has already attached the inflated layout under
                    // bottomMenuContainer.
                    keyBoardTabLayout = findViewById(com.solrorix.common.R.id.keyboard_layout)
                    keyBoardTabImage = findViewById(com.solrorix.common.R.id.keyboard_icon)
                    keyBoardTabText = findViewById(com.solrorix.common.R.id.keyboard_text)
                    keyBoardTabLayout?.setOnClickListener(this)
                }

                IndexType.TYPE_COMMON_PHRASES -> {
                    addMenuView(com.solrorix.common.R.layout.mf_layout_entrance_bttom_phrase)
                    commonPhrasesTabLayout = findViewById(com.solrorix.common.R.id.phrase_layout)
                    commonPhrasesTabImage = findViewById(com.solrorix.common.R.id.phrase_icon)
                    commonPhrasesTabText = findViewById(com.solrorix.common.R.id.phrase_text)
                    commonPhrasesTabLayout?.setOnClickListener(this)
                }

                IndexType.TYPE_PROFILE -> {
                    addMenuView(com.solrorix.common.R.layout.mf_layout_entrance_bttom_profile)
                    profileTabLayout = findViewById(com.solrorix.common.R.id.profile_layout)
                    profileTabImage = findViewById(com.solrorix.common.R.id.profile_icon)
                    profileTabText = findViewById(com.solrorix.common.R.id.profile_text)
                    profileTabLayout?.setOnClickListener(this)
                }
            }
        }


        // The first selection comes from selectTab.
        when (selectTab) {
            IndexType.TYPE_KEYBOARD -> {
                keyBoardTabClick()
            }

            IndexType.TYPE_COMMON_PHRASES -> {
                commonPhrasesTabClick()
            }

            IndexType.TYPE_PROFILE -> {
                profileTabClick()
            }
        }

    }

    /**
     * 添加底部菜单
     */
    private fun addMenuView(res: Int): View {
        // With attachToRoot true, the inflated tab becomes a child of bottomMenuContainer, and the
        // container, not the tab, is returned.
        return LayoutInflater.from(context).inflate(
            res, findViewById(com.solrorix.common.R.id.bottomMenuContainer), true
        )
    }

    /**
     * 点击事件监听
     */
    override fun onClick(v: View) {
        // A disabled bar ignores taps, and the oldCheckView check turns a repeat tap on the
        // highlighted tab into a no-op, so the listener is not called twice for the same tab.
        if (!isEnabled) return
        if (oldCheckView == v) return
        if (v === keyBoardTabLayout) {
            keyBoardTabClick()
        } else if (v === commonPhrasesTabLayout) {
            commonPhrasesTabClick()
        } else if (v === profileTabLayout) {
            profileTabClick()
        }
    }

    /**
     * 添加点击listener
     */
    override fun setOnBottomItemClickListener(listener: OnBottomLayoutItemClickListener) {
        bottomLayoutItemClickListener = listener
    }

    /**
     * 初始化布局
     */
    override fun initLayout(selectTab: Int, vararg tagList: Int) {
        realInitLayout(selectTab, tagList)
    }


    /**
     * 页面改变后，刷新底部按钮的选中状态
     */
    override fun onPageSelected(selectIndex: Int) {
        // selectIndex is a position in tabs, not a type. With tabs [TYPE_KEYBOARD, TYPE_PROFILE],
        // index 1 picks the profile tab. An index outside tabs makes this access throw. No
        // listener method is called here.
        currentType = tabs[selectIndex]
        when (currentType) {

            IndexType.TYPE_KEYBOARD -> {
                keyBoardTabLayout?.let { changeItemColor(it) }
            }

            IndexType.TYPE_COMMON_PHRASES -> {
                commonPhrasesTabLayout?.let { changeItemColor(it) }
            }

            IndexType.TYPE_PROFILE -> {
                profileTabLayout?.let { changeItemColor(it) }
            }
        }
    }

    /**
     * 键盘tab
     */
    private fun keyBoardTabClick() {
        // currentType is set before recoloring because changeItemColor finds the highlight
        // position from it.
        currentType = IndexType.TYPE_KEYBOARD
        keyBoardTabLayout?.let {
            changeItemColor(it)
        }
        bottomLayoutItemClickListener?.onKeyBoardTabClick()
    }

    /**
     * 常用语tab
     */
    private fun commonPhrasesTabClick() {
        currentType = IndexType.TYPE_COMMON_PHRASES
        commonPhrasesTabLayout?.let { changeItemColor(it) }
        bottomLayoutItemClickListener?.onCommonPhrasesTabClick()
    }

    /**
     * 教程tab
     */
    private fun tutorialTabClick() {
        currentType = IndexType.TYPE_TUTORIAL
        bottomLayoutItemClickListener?.onTutorialTabClick()
    }

    /**
     * 我的tab
     */
    private fun profileTabClick() {
        currentType = IndexType.TYPE_PROFILE
        profileTabLayout?.let { changeItemColor(it) }
        bottomLayoutItemClickListener?.onProfileTabClick()
    }

    private fun changeItemColor(v: View) {
        oldCheckView = v
        // The position comes from currentType, not from v, so callers must set currentType first.
        // v is only remembered for onClick.
        setSelectTab(getCurrentTabIndex(currentType))
    }
    /**
     * Rebuilds the image and text lists in tabs order so that index lines up with tab positions,
     * dims every entry, then tints the one at index. With tabs [TYPE_KEYBOARD,
     * TYPE_COMMON_PHRASES, TYPE_PROFILE] and currentType TYPE_PROFILE, index is 2, so the third
     * icon and label get selectColor.
     */
    private fun setSelectTab(index: Int) {
        val imageArray: MutableList<ImageView> = ArrayList<ImageView>()
        val textArray = ArrayList<TextView>()
        for (i in tabs) {
            when (i) {
                IndexType.TYPE_KEYBOARD -> {
                    keyBoardTabText?.let { textArray.add(it) }
                    keyBoardTabImage?.let { imageArray.add(it) }
                }

                IndexType.TYPE_COMMON_PHRASES -> {
                    commonPhrasesTabText?.let { textArray.add(it) }
                    commonPhrasesTabImage?.let { imageArray.add(it) }
                }

                IndexType.TYPE_PROFILE -> {
                    profileTabText?.let { textArray.add(it) }
                    profileTabImage?.let { imageArray.add(it) }
                }
            }
        }

        for (imageView in imageArray) {
            // SRC_IN keeps the icon's shape and replaces its pixels with the given color.
            imageView.setColorFilter(unSelectColor, PorterDuff.Mode.SRC_IN)
        }

        for (textView in textArray) {
            textView.setTextColor(unSelectColor)
        }

        imageArray[index].setColorFilter(selectColor, PorterDuff.Mode.SRC_IN)
        textArray[index].setTextColor(selectColor)
    }

    private fun getCurrentTabIndex(type: Int): Int {
        // Returns the first position of type in tabs, or -1 if it was never added.
        return tabs.indexOf(type)
    }


}
