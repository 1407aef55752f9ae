/*
 * Runs a complaint screen made of a three-column grid of picked images with an "add" tile, a text
 * field and a submit button. dataList is shared by the adapter and every handler, so each edit to
 * it is followed by a notify call. Tapping the add tile asks for consent and then opens
 * PictureSelector with the current picks preselected. The selector's result comes back through
 * onResult, which rebuilds the whole list, while tapping a picture tile removes just that picture.
 * Submit checks that at least one picture is picked and the text is not empty, then shows a
 * loading dialog for a random one to two seconds and ends with a success toast.
 */
package com.obrato.photon.complaint

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.provider.MediaStore
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solrorix.common.R
import com.solrorix.common.ext.RvItemClickListener
import com.solrorix.common.ext.setDebouncingClickListener
import com.solrorix.common.utils.UIHandler
import com.solrorix.common.utils.XLog
import com.solrorix.common.widget.dialog.Config
import com.solrorix.common.widget.dialog.LoadingDialog
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.MediaUtils
import com.obrato.library_core.v2.Controller
import com.obrato.photon.complaint.rv.PicAddBinder
import com.obrato.photon.complaint.rv.PicAddViewModel
import com.obrato.photon.complaint.rv.PicDisplayBinder
import com.obrato.photon.pic_selector.GlideEngine
import com.obrato.photon.pic_selector.ImageFileCompressEngine
import com.obrato.photon.pic_selector.MFJPOnPermissionDeniedListener
import com.obrato.photon.pic_selector.MFJPOnSelectLimitTipsListener
import com.obrato.photon.pic_selector.MeSandboxFileEngine
import com.obrato.photon.pic_selector.WeiChatUIStyle
import com.evtevia.widgets.dialog.XYAlertDialog
import com.evtevia.widgets.toast.XHSToast
import javax.inject.Inject
import kotlin.random.Random

class ComplaintPageController :
    Controller<ComplaintPagePresenter, ComplaintPageController, ComplaintPageLinker>(),
    OnResultCallbackListener<LocalMedia> {
    /**
     * Must be injected before onAttach, because initView and every lazy field below read it.
     */
    @Inject
    lateinit var activity: AppCompatActivity
    /**
     * Holds LocalMedia items followed by at most one PicAddViewModel tile, which is present only
     * while fewer than four pictures are picked.
     */
    private val dataList = mutableListOf<Any>()
    /**
     * Created on first access, so touching it anywhere (even isShowing) builds the dialog.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            context = activity,
            config = Config(loadingTips = "正在提交投诉，请稍候...")
        )
    }
    private val adapter by lazy {
        MultiTypeAdapter()
    }

    /**
     * Lazy because the style builders need the injected activity.
     */
    private val selectorStyle by lazy {
        PictureSelectorStyle().apply {
            titleBarStyle = WeiChatUIStyle.buildTitleBarStyle()
            selectMainStyle = WeiChatUIStyle.buildNumberSelectMainStyle(activity)
            bottomBarStyle = WeiChatUIStyle.buildBottomNavBarStyle(activity)
        }
    }
    private val imageEngine by lazy {
        GlideEngine.createGlideEngine()
    }

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        initView()
    }

    private fun initView() {
        // A picture tile's click removes the item at its adapter position.
        adapter.register(LocalMedia::class.java, PicDisplayBinder(object : RvItemClickListener<Unit> {
            override fun onItemClick(data: Unit, position: Int, payload: Any?) {
                deletePic(position)
            }
        }))

        adapter.register(PicAddViewModel::class.java, PicAddBinder(object : RvItemClickListener<Unit> {
            override fun onItemClick(data: Unit, position: Int, payload: Any?) {
                //弹出对话框
                showDialog()
            }
        }))

        // The grid starts with only the add tile, with a count of 0.
        presenter.picRv().layoutManager = GridLayoutManager(activity, 3)
        dataList.add(PicAddViewModel(0))
        // The adapter gets the same list instance, not a copy, so later edits to dataList show up
        // after a notify.
        adapter.items = dataList
        presenter.picRv().adapter = adapter
        adapter.notifyDataSetChanged()

        presenter.submitTv().setDebouncingClickListener {
            // Pictures are checked before text, and only when both checks pass does the loading
            // dialog appear.
            val pickedMedia = dataList.filterIsInstance<LocalMedia>()
            if (pickedMedia.isEmpty()) {
                XHSToast.showToast("请至少选择一张图片")
                return@setDebouncingClickListener
            }

            // Whitespace-only text is not empty, so it passes this check.
            if (presenter.complaintInputEt().text.isNullOrEmpty()) {
                XHSToast.showToast("请填写投诉内容")
                return@setDebouncingClickListener
            }

            showLoading()
        }

        presenter.backCardView().setDebouncingClickListener {
            activity.finish()
        }
    }

    /**
     * Only the confirm button opens the selector, while the cancel button just dismisses the
     * dialog.
     */
    private fun showDialog() {
        XYAlertDialog.Builder(activity)
            .setTitle("访问相册用于上传有问题的内容截图是否同意？")
            .setMainNormalButton(R.string.common_btn_sure, listener = { _, _ ->
                openPictureSelector()
            })
            .setSecNormalButton(R.string.common_btn_canal, { d, _ ->
                d.dismiss()
            })
            .show()
    }

    private fun showLoading() {
        loadingDialog.show()

        //模拟提交过程，延迟消失
        UIHandler.postDelay(Random.nextLong(1000, 2001)) {
            loadingDialog.dismiss()
            XHSToast.showToast("投诉提交成功")
        }
    }

    /**
     * 打开图片选择器
     */
    private fun openPictureSelector() {
        // Images only, multiple selection capped at 4, no camera, no GIFs, sorted by modified date
        // ascending. The current picks are passed in as selected data, so the result replaces them
        // and is delivered to onResult or onCancel.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(imageEngine)
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setSelectLimitTipsListener(MFJPOnSelectLimitTipsListener())
            .setPermissionDeniedListener(MFJPOnPermissionDeniedListener())
            .isPageSyncAlbumCount(true)
            .setQueryFilterListener { false }
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setQuerySortOrder(MediaStore.MediaColumns.DATE_MODIFIED + " ASC")
            .isPageStrategy(true)
            .isOriginalControl(true)
            .isDisplayCamera(false)
            .isOpenClickSound(false)
            .setSkipCropMimeType(null)
            .isWithSelectVideoImage(false)
            .isPreviewZoomEffect(true)
            .isPreviewFullScreenMode(true)
            // 设置相册Item点击效果
            .setGridItemSelectAnimListener { view, isSelected ->
                val set = AnimatorSet()
                // Selecting grows the item from 1 to 1.12 and deselecting shrinks it from 1.12
                // back to 1, both axes together over 350 ms.
                set.playTogether(
                    ObjectAnimator.ofFloat(view,"scaleX",if (isSelected) 1f else 1.12f,if (isSelected) 1.12f else 1f),
                    ObjectAnimator.ofFloat(view,"scaleY",if (isSelected) 1f else 1.12f,if (isSelected) 1.12f else 1f),
                )
                set.duration = 350
                set.start()
            }
            // 设置相册动画效果
            .setSelectAnimListener { view ->
                val animation: Animation =
                    AnimationUtils.loadAnimation(activity, com.obrato.photon.R.anim.ps_anim_modal_in)
                // Throws if the selector passes a null view.
                view!!.startAnimation(animation)
                // As the lambda's last expression, the animation's duration is its return value.
                animation.duration
            }
            .isMaxSelectEnabledMask(true) // 选择数到了最大阀值列表是否启用蒙层效果
            .isDirectReturnSingle(false)
            .setMaxSelectNum(4)
            .setRecyclerAnimationMode(-1)
            .isGif(false)
            .setSelectedData(dataList.filterIsInstance<LocalMedia>())
            .isFastSlidingSelect(true)
            .forSelectResult(this)
    }

    /**
     * 删除图片
     */
    private fun deletePic(position: Int) {
        // getOrNull skips removal when the position is outside the list.
        val item = dataList.getOrNull(position)
        item?.run { dataList.remove(item) }

        // If the add tile is still there, its count is updated and the last row, which holds the
        // tile, is refreshed. For example, with [A, B, tile], deleting position 0 gives [B, tile],
        // the tile's count becomes 1 and item 1 is redrawn.
        if (dataList.any { it is PicAddViewModel }) {
            dataList.filterIsInstance<PicAddViewModel>().firstOrNull()
                ?.let { it.number = dataList.filterIsInstance<LocalMedia>().size }

            adapter.notifyItemRemoved(position)
            adapter.notifyItemChanged(dataList.size - 1)
            return
        }

        // Without a tile the list held four pictures, so after the removal three remain and a tile
        // with count 3 is appended and inserted at the end.
        dataList.add(PicAddViewModel(dataList.filterIsInstance<LocalMedia>().size))
        adapter.notifyItemRemoved(position)
        adapter.notifyItemInserted(dataList.size - 1)
    }

    /**
     * Sends selector results to the given listener, here this controller.
     */
    private fun PictureSelectionModel.forSelectResult(callback: OnResultCallbackListener<LocalMedia>) {
        forResult(callback)
    }

    companion object {
        private const val TAG = "ComplaintPageController"
    }

    /**
     * Closes a showing loading dialog and then finishes the host activity.
     */
    override fun onDetach() {
        super.onDetach()
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }

        activity.finish()
    }

    /**
     * An empty result leaves the current grid as it is. Any other result replaces the list
     * entirely.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        XLog.d(TAG, "Select pic done")

        if (result.isEmpty()) {
            XLog.e(TAG, "Select pic result is empty")
            return
        } else {
            dataList.clear()
            result.forEach {
                // A missing width or height is filled in by reading the image size from its path.
                if (it.width == 0 || it.height == 0) {
                    val imageSize = MediaUtils.getImageSize(activity, it.path)
                    it.width = imageSize.width
                    it.height = imageSize.height
                }
                // Each item is inserted at the front, so the grid shows them in reverse order: a
                // result of [A, B, C] becomes [C, B, A].
                dataList.add(0,it)
            }

            // The tile is added only below four pictures, which matches setMaxSelectNum(4). At
            // four, no tile is shown.
            if (dataList.filterIsInstance<LocalMedia>().size < 4){
                dataList.add(PicAddViewModel(dataList.filterIsInstance<LocalMedia>().size))
            }
            // The whole list was rebuilt, so a full refresh is used rather than item-level
            // notifies.
            adapter.items = dataList
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Cancelling only logs and leaves dataList untouched.
     */
    override fun onCancel() {
        XLog.e(TAG, "Select pic cancel")
    }
}
