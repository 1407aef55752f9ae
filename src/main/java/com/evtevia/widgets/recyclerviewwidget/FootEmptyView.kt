/*
 * Inflates the empty-state footer layout into this RelativeLayout and fills its image and text
 * from the config given at construction. The config is read only in init, so showing another
 * config needs a new instance.
 */
package com.evtevia.widgets.recyclerviewwidget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.obrato.utils_library.utils.core.ResourceUtils
import com.evtevia.widgets.R

class FootEmptyView(context: Context, private val mEmptyViewConfig: FootEmptyViewConfig) :
    RelativeLayout(context) {
    init {
        LayoutInflater.from(context).inflate(R.layout.widgets_view_foot_empty, this)
        this.initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.mEmptyImage).setImageDrawable(
            ResourceUtils.getDrawable(
                context,
                mEmptyViewConfig.drawableRes
            )
        )
        findViewById<TextView>(R.id.mEmptyDesc).text = mEmptyViewConfig.text
    }
}
