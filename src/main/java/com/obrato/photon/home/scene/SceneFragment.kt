/*
 * Shows one scene's chat styles in a three-column grid. newInstance puts the scene name and the
 * style list into the arguments bundle, so a re-created fragment keeps both. initView builds the
 * grid from that stored list. refreshRecyclerViewData replaces the list and updates the grid only
 * while a view exists. The binding and adapter live only between onCreateView and onDestroyView,
 * and the other lifecycle overrides just log.
 */
package com.obrato.photon.home.scene

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.utils.XLog
import com.solrorix.common.widget.BaseFragment
import com.obrato.photon.databinding.LayoutSceneFragmetBinding
import com.obrato.photon.home.scene.rv.SceneRvAdapter
import com.evtevia.widgets.recyclerviewwidget.decoration.GridSpacingItemDecoration

class SceneFragment : BaseFragment(),
    RvItemClickListener<ChatStyle> {

    companion object {

        private const val TAG = "SceneFragment"
        private const val KEY_SCENE_NAME = "sceneName"
        private const val KEY_DATA_LIST = "dataList"

        @JvmStatic
        fun newInstance(sceneName: String, dataList: List<ChatStyle>): SceneFragment {
            return SceneFragment().apply {
                arguments = Bundle().apply { putString(KEY_SCENE_NAME, sceneName) }
                // This must run after arguments is assigned, because the dataList setter writes
                // into the arguments bundle and requireArguments throws when there is none.
                this.dataList = dataList
            }
        }
    }

    /** Kept in the arguments, so a page that the fragment manager re-creates keeps its scene. */
    private val sceneName: String get() = requireArguments().getString(KEY_SCENE_NAME, "")

    /**
     * Rebuilt from the bundle on every read, and empty when the key is absent. The setter copies
     * the list into an ArrayList for the bundle.
     */
    var dataList: List<ChatStyle>
        get() = requireArguments().getParcelableArrayList<ChatStyle>(KEY_DATA_LIST).orEmpty()
        set(value) = requireArguments().putParcelableArrayList(KEY_DATA_LIST, ArrayList(value))

    private var _binding: LayoutSceneFragmetBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var adapter: SceneRvAdapter? = null

    override fun initView(view: View) {
        initRv()
    }

    private fun initRv() {
        // The span of 3 must match the span count passed to the spacing decoration below.
        val layoutManager = GridLayoutManager(context, 3)
        adapter = SceneRvAdapter(this@SceneFragment)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // Reads the list from the arguments, so a re-created view shows the latest list passed to
        // refreshRecyclerViewData.
        adapter?.setData(dataList)
        // The 8 dp gap is converted to pixels with the system display metrics; at density 2.75
        // that is 8 * 2.75 = 22 px.
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
                ).toInt(),
                false,
                0
            )
        )
    }

    /**
     * The list is stored even when the view is gone and the adapter is null, so the next initRv
     * shows it.
     */
    fun refreshRecyclerViewData(list: List<ChatStyle>) {
        dataList = list
        XLog.d(TAG,"refreshRecyclerViewData: $adapter")
        adapter?.setData(list)
    }

    override fun onStop() {
        super.onStop()
        XLog.d(TAG,"onStop: $sceneName")
    }

    override fun onDetach() {
        super.onDetach()
        XLog.d(TAG,"onDetach: $sceneName")
    }

    override fun onPause() {
        super.onPause()
        XLog.d(TAG,"onPause: $sceneName")
    }

    override fun onResume() {
        super.onResume()
        XLog.d(TAG,"onResume: $sceneName")
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        XLog.d(TAG,"onDestroy: $sceneName")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSceneFragmetBinding.inflate(inflater, container, false)
        XLog.d(TAG,"onCreateView: $sceneName")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        XLog.d(TAG,"onDestroyView: $sceneName")
        // With the adapter cleared, refreshRecyclerViewData stores the list but skips the UI
        // update until a new view is built.
        adapter = null
        _binding = null
    }

    override fun onItemClick(data: ChatStyle, position: Int, payload: Any?) {

    }
}
