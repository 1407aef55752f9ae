/*
 * Callback contract that receives a RecyclerView, the skin manager, an index and the theme to
 * re-skin with.
 */
package com.evtevia.mytheme.skin.handler;

import android.content.res.Resources;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevia.mytheme.SkinManager;

public interface SkinHandlerDecoration {
    void handle(RecyclerView recyclerView, SkinManager manager, int index, Resources.Theme theme);
}
