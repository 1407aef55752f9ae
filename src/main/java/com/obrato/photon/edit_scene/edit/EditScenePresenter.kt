/*
 * Gives the edit-scene controller typed access to the views inside EditSceneView and sets up its
 * two grids. Each accessor runs findViewById on every call instead of caching the result, so an id
 * missing from the layout only fails when its accessor is called. The init methods write the title
 * to two labels and give both lists a three-column grid.
 */
package com.obrato.photon.edit_scene.edit

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.widget.round.RoundConstraintLayout
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R

class EditScenePresenter(view: EditSceneView) : ViewPresenter<EditSceneView>(view) {
    fun sceneRecycleView(): RecyclerView = view.findViewById(R.id.sceneRecyclerView)

    fun floatingAddBtn(): CardView = view.findViewById(R.id.floatingAddBtn)
    /**
     * Returns the root itself, for callers that need the container rather than one of its
     * children.
     */
    fun rootLayout(): EditSceneView = view

    fun panelRv(): RecyclerView = view.findViewById(R.id.panelRv)

    fun toolPanel(): RoundConstraintLayout = view.findViewById(R.id.contentPanel)
    fun panelClose(): ImageView = view.findViewById(R.id.panelCloseIv)
    fun panelSceneName(): TextView = view.findViewById(R.id.panelSceneTv)
    fun cover(): View = view.findViewById(R.id.cover)

    fun topContainer(): ConstraintLayout = view.findViewById(R.id.topContainer)

    fun toolbarTitle(): TextView = view.findViewById(R.id.toolbarTitle)

    fun backTv(): TextView = view.findViewById(R.id.backTv)
    fun pagerName(): TextView = view.findViewById(R.id.pagerName)
    fun backIv(): ImageView = view.findViewById(R.id.backIv)


    /**
     * Writes the same title into both the toolbar title and the page name label.
     */
    fun initTitle(title: String) {
        toolbarTitle().text = title
        pagerName().text = title
    }

    fun initRecyclerView(context: Context, adapter: MultiTypeAdapter, sceneType: Int, sceneName: String) {
        sceneRecycleView().layoutManager = GridLayoutManager(context, 3)
        sceneRecycleView().adapter = adapter

        // ItemTouchHelper drives drag gestures on the scene grid through ItemDragCallback, which
        // also receives the adapter and the scene type and name.
        val callback = ItemDragCallback(adapter, sceneType, sceneName)
        ItemTouchHelper(callback).attachToRecyclerView(sceneRecycleView())
    }

    fun initPanelRecyclerView(context: Context, adapter: MultiTypeAdapter) {
        panelRv().layoutManager = GridLayoutManager(context, 3)
        panelRv().adapter = adapter
    }
}
