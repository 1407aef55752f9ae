/*
 * Detects the soft keyboard showing or hiding by watching the height of the window's visible
 * display frame on each global layout of the activity's decor view. The constructor registers the
 * layout listener at once. The callback is set later, and until then height changes only update
 * the stored baseline. removeOnSoftKeyBoardChangeListener unregisters the layout listener only if
 * a callback has been set.
 */
package com.obrato.utils_library.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener

/**
 * 观察键盘的变化
 */
class SoftKeyBoardListener(val activity: Activity) {
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    private var rootView: View? = null //activity的根视图
    private var rootViewVisibleHeight: Int = 0 //纪录根视图的显示高度
    private val onGlobalLayoutListener by lazy {
        return@lazy OnGlobalLayoutListener {
            val currentRect = Rect()
            rootView?.getWindowVisibleDisplayFrame(currentRect)
            val currentVisibleHeight = currentRect.height()
            // The first layout only records a baseline height, and no callback fires because there
            // is nothing to compare against yet.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = currentVisibleHeight
                return@OnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == currentVisibleHeight) {
                return@OnGlobalLayoutListener
            }
            // A shrink of more than 200 px counts as the keyboard appearing, so 1800 to 1100
            // reports 700. Changes of 200 px or less leave the baseline untouched, so they add up
            // against it.
            if (rootViewVisibleHeight - currentVisibleHeight > 200) {  // 弹出软键盘
                onSoftKeyBoardChangeListener?.onKeyBoardShow(rootViewVisibleHeight - currentVisibleHeight)
                rootViewVisibleHeight = currentVisibleHeight
                return@OnGlobalLayoutListener
            }
            if (currentVisibleHeight - rootViewVisibleHeight > 200) { // 收起软键盘
                onSoftKeyBoardChangeListener?.onKeyBoardHide(currentVisibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = currentVisibleHeight
                return@OnGlobalLayoutListener
            }
        }
    }

    init {
        rootView = activity.window.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }


    /**
     * 设置监听
     */
    fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

    /**
     * 移除监听器
     */
    fun removeOnSoftKeyBoardChangeListener() {
        if (onSoftKeyBoardChangeListener != null) {
            rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        fun onKeyBoardShow(height: Int)
        fun onKeyBoardHide(height: Int)
    }
}
