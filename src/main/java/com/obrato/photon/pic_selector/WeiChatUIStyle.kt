/*
 * Builds the three PictureSelector style objects for the media picker: the main selection style,
 * the title bar and the bottom navigation bar. Each builder makes a new object on every call and
 * fills it with app drawables, strings and colors. The builders that take a Context use it to
 * resolve colors and to turn dp into pixels, so the Context must be able to load these resources.
 * The three results share no state, so they can be built in any order.
 */
package com.obrato.photon.pic_selector

import android.content.Context

import androidx.core.content.ContextCompat

import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.obrato.photon.R

/**
 * ================================================
 * 仿微信UI风格
 * <p>
 */
object WeiChatUIStyle {
    /**
     * 数字选择模式的主样式
     */
    fun buildNumberSelectMainStyle(context: Context): SelectMainStyle {
        val selectMainStyle = SelectMainStyle()
        // Items show their selection order number in the grid, but the preview checkbox does not
        // use the number style.
        selectMainStyle.isSelectNumberStyle = true
        selectMainStyle.isPreviewDisplaySelectGallery = true
        selectMainStyle.isPreviewSelectNumberStyle = false
        // The normal background and text below are for the button before anything is selected; the
        // later selectBackgroundResources, select text and color hold the selected state.
        selectMainStyle.selectBackground = R.drawable.ps_default_num_selector
        selectMainStyle.previewSelectBackground = R.drawable.ps_preview_checkbox_selector
        selectMainStyle.selectNormalBackgroundResources = R.drawable.ps_select_complete_normal_bg
        selectMainStyle.selectNormalTextColor =
            ContextCompat.getColor(context, R.color.ps_color_53575e)
        selectMainStyle.setSelectNormalText(R.string.ps_send)
        selectMainStyle.adapterPreviewGalleryBackgroundResource =
            R.drawable.ps_preview_gallery_bg
        // 52 dp is converted to pixels for the current density, for example 104 px at density 2.0.
        selectMainStyle.adapterPreviewGalleryItemSize = DensityUtil.dip2px(context, 52f)
        selectMainStyle.setPreviewSelectText(R.string.ps_select)
        selectMainStyle.previewSelectTextSize = 14
        selectMainStyle.previewSelectTextColor = ContextCompat.getColor(context, R.color.white)
        selectMainStyle.previewSelectMarginRight = DensityUtil.dip2px(context, 6f)
        selectMainStyle.selectBackgroundResources = R.drawable.ps_select_complete_bg
        selectMainStyle.setSelectText(R.string.ps_send_num)
        selectMainStyle.selectTextColor = ContextCompat.getColor(context, R.color.white)
        // A black grid background, matching the dark picker look this object builds.
        selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(context, R.color.black)
        // Places the complete button relative to the top and the preview select control relative
        // to the bottom of their bars.
        selectMainStyle.isCompleteSelectRelativeTop = true
        selectMainStyle.isPreviewSelectRelativeBottom = true
        // Grid spacing is not applied to the outer edges of the list.
        selectMainStyle.isAdapterItemIncludeEdge = false
        return selectMainStyle
    }

    /**
     * 标题栏样式
     */
    fun buildTitleBarStyle(): TitleBarStyle {
        val titleBarStyle = TitleBarStyle()
        // Hides the cancel button and aligns the album title to the left, with a grey arrow drawn
        // at its right.
        titleBarStyle.isHideCancelButton = true
        titleBarStyle.isAlbumTitleRelativeLeft = true
        titleBarStyle.titleAlbumBackgroundResource = R.drawable.ps_album_bg
        titleBarStyle.titleDrawableRightResource = R.drawable.ps_ic_grey_arrow
        titleBarStyle.previewTitleLeftBackResource = R.drawable.ps_ic_normal_back
        return titleBarStyle
    }

    /**
     * 底部导航栏样式
     */
    fun buildBottomNavBarStyle(context: Context): BottomNavBarStyle {
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNarBarBackgroundColor =
            ContextCompat.getColor(context, R.color.ps_color_half_grey)
        bottomNavBarStyle.setBottomPreviewNormalText(R.string.ps_preview)
        bottomNavBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(context, R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewNormalTextSize = 16
        // Turns off the count tip next to the complete button.
        bottomNavBarStyle.isCompleteCountTips = false
        // Preview text that carries the selected count, shown once items are picked.
        bottomNavBarStyle.setBottomPreviewSelectText(R.string.ps_preview_num)
        bottomNavBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(context, R.color.white)
        return bottomNavBarStyle
    }
}
