/*
 * ViewHolder that exposes the item view it wraps, plus shortcuts to that view's Context and
 * Resources.
 */
package com.obrato.recycler

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * kotlin的view展开
 */
open class KotlinViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    val context: Context
        get() = itemView.context

    val resource: Resources
        get() = itemView.context.resources
}
