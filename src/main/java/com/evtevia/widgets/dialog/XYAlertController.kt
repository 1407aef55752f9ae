/*
 * Builds the body of an alert dialog from settings held on this controller: an optional cover
 * image, title, description, custom content and up to four buttons. Setters store values, and
 * installContent later inflates the dialog layout and applies every stored value, while setters
 * called after that also update the shown views right away. Button clicks from all buttons feed
 * one subject, and the controller acts as its own AutoDispose scope provider, so that subscription
 * runs from CREATE until the dialog's DISMISS.
 */
package com.evtevia.widgets.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDialog
import com.facebook.common.util.UriUtil
import com.jakewharton.rxbinding3.view.clicks
import com.solrorix.common.ext.show
import com.obrato.utils_library.utils.ext.subscribeWithProvider
import com.solrorix.common.ext.then
import com.evtevia.mytheme.utils.SkinResourcesUtils
import com.evtevia.widgets.ImageInfo
import com.evtevia.widgets.ImageStyle
import com.evtevia.widgets.R
import com.evtevia.widgets.XYImageView
import com.evtevia.widgets.base.setRoundCorner
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class XYAlertController(
        val context: Context,
        val dialog: AppCompatDialog,
        val mWindow: Window?) : LifecycleScopeProvider<XYAlertController.DialogLifecycleEvent> {

    /**
     * Cover and description settings, read by setUpHeader and setUpDescData; null means that area
     * stays hidden.
     */
    var coverData: CoverImageData? = null
    var descData: DescArea? = null
    /**
     * Per-button point ids, passed into the button setup methods.
     */
    var mEmphasisButtonPointId: Int? = null
    var sEmphasisButtonPointId: Int? = null
    var mNormalButtonPointId: Int? = null
    var sNormalButtonPointId: Int? = null
    /**
     * Holds whichever button ViewStub was inflated last; it is assigned only when a stub is still
     * found in the layout.
     */
    lateinit var btnNormalView: ViewStub

    /**
     * When true, the description uses the desc2 view with link handling instead of desc; set it
     * before setDesc or installContent.
     */
    var enableLinkMovement = false

    /**
     * Kept after setUpView so getBtn can search it; it stays null if there is no window or the
     * layout has no dialog_content.
     */
    private var contentView: View? = null

    /**
     * Order matters: CREATE is emitted before setUpClickEvents subscribes, so peekLifecycle
     * already has a value that correspondingEvents can map to DISMISS.
     */
    fun installContent() {
        dialog.setContentView(R.layout.widgets_xy_alert_dialog)
        lifecycleSubject.onNext(DialogLifecycleEvent.CREATE)
        setUpView()
        setUpClickEvents()
        // Emitting DISMISS ends the click subscription started in setUpClickEvents.
        dialog.setOnDismissListener {
            lifecycleSubject.onNext(DialogLifecycleEvent.DISMISS)
        }
    }

    private fun setUpView() {
        val contentView = mWindow?.findViewById<LinearLayout>(R.id.dialog_content)

        // Rounds the panel by 12dp in system display pixels, for example 36px at density 3.0;
        // clipToOutline then clips children to that shape.
        contentView?.setRoundCorner(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics))
        contentView?.clipToOutline = true

        contentView?.let {
            // 设置Header背景
            setUpHeader(it)
            // 设置title
            setUpTitle(it)
            // 设置描述内容
            setUpDescData(it)
            // 其他弹框样式
            setUpContentView(it)
            // 底部按钮区域
            setUpBtnView(it)
        }
        this.contentView = contentView
    }

    private fun setUpHeader(you: LinearLayout) {
        coverData?.let {
            // In the NORMAL case a set resId is applied before the url, so the url's image info is
            // the last call when both are set; in the CIRCLE case the order is reversed.
            when (it.type) {
                CoverType.NORMAL -> {
                    val header = you.findViewById<XYImageView>(R.id.cover)
                    (it.resId != -1).then {
                        header.setActualImageResource(it.resId)
                    }
                    (it.url.isNotEmpty()).then { header.setImageInfo(ImageInfo(it.url)) }
                    header.show()
                }
                CoverType.CIRCLE -> {
                    val header = you.findViewById<XYImageView>(R.id.circle_header)
                    (it.url.isNotEmpty()).then {
                        // Requests a 48dp square circular image, for example 96 by 96 pixels at
                        // density 2.0.
                        header?.setImageInfo(ImageInfo(it.url,
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                                ImageStyle.CIRCLE))
                    }
                    (it.resId != -1).then {
                        // The resource id is turned into a resource URI string, so it loads
                        // through the same ImageInfo path as a url.
                        header?.setImageInfo((ImageInfo(UriUtil.getUriForResourceId(it.resId).toString(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt(),
                                ImageStyle.CIRCLE)))
                    }
                    header.show()
                }
            }
        }
    }

    private fun setUpTitle(you: LinearLayout) {
        (title.isNotEmpty()).then {
            val title = you.findViewById<TextView>(R.id.title)
            // The local val shadows the property, so the property is reached through the qualified
            // this.
            title?.text = this@XYAlertController.title
            title?.show()
        }
    }

    private fun setUpDescData(you: LinearLayout) {
        descData?.let {
            // The view is chosen once here, so switching enableLinkMovement after setup leaves the
            // other view visible.
            val desc = if (enableLinkMovement) you.findViewById<TextView>(R.id.desc2) else you.findViewById<TextView>(R.id.desc)
            if (enableLinkMovement) {
                desc?.movementMethod = LinkMovementMethod.getInstance()
            }
            desc?.text = it.desc

            when (it.type) {
                DescShowType.LEFT -> desc?.gravity = Gravity.START

                DescShowType.CENTER -> desc?.gravity = Gravity.CENTER

                DescShowType.LEFT_SCROLL -> {
                    desc?.gravity = Gravity.START
                    // LEFT_SCROLL replaces any link movement method set above, so links do not
                    // respond in that mode.
                    desc?.movementMethod = ScrollingMovementMethod.getInstance()
                }
            }

            desc?.show()
        }
    }

    private fun setUpContentView(you: LinearLayout) {
        val contentPanel = you.findViewById<FrameLayout>(R.id.contentPanel)
        // mLayoutResId of -1 means no layout; if mView is also set it wins and the inflated view
        // is discarded.
        var view: View? = if (mLayoutResId != -1) LayoutInflater.from(context).inflate(mLayoutResId, contentPanel, false)
        else null
        if (mView != null) {
            view = mView
        }
        view?.let {
            // Clearing the panel first makes each call replace the previous content instead of
            // stacking it.
            contentPanel.removeAllViews()
            contentPanel.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            contentPanel.show()
        }
    }

    /**
     * Each button is built only when its text is non-empty; the normal area is inflated when
     * either normal text is set.
     */
    private fun setUpBtnView(you: LinearLayout) {

        (mEmphasisButtonText.isNotEmpty()).then { setUpMainEmphasisButton(you) }

        (sEmphasisButtonText.isNotEmpty()).then { setUpSecEmphasisButton(you) }

        (mNormalButtonText.isNotEmpty() || sNormalButtonText.isNotEmpty()).then { setUpNormalBtnView(you) }
    }

    private fun setUpMainEmphasisButton(you: LinearLayout) {
        setUpMainButton(you.findViewById(R.id.main_btn)!!, mEmphasisButtonText,
                ButtonType.EMPHAMAIN, isMoNo, mEmphasisButtonPointId)
    }

    private fun setUpSecEmphasisButton(you: LinearLayout) {
        setUpSecButton(you.findViewById(R.id.sec_btn)!!, sEmphasisButtonText,
                ButtonType.EMPHASEC, sEmphasisButtonPointId)
    }

    private fun setUpNormalBtnView(you: LinearLayout) {
        when (buttonDirection) {
            ButtonDirection.NORMAL -> setUpNormalView(you)
            ButtonDirection.VERTICAL -> setUpVerticalView(you)
        }
    }

    private fun setUpNormalView(you: LinearLayout) {
        // A ViewStub leaves the hierarchy once inflated, so on later calls, such as updateBtnView,
        // this finds null and the area is not inflated again.
        you.findViewById<ViewStub>(R.id.normal_btn)?.let {
            btnNormalView = it
            btnNormalView.inflate()
        }

        (mNormalButtonText.isNotEmpty()).then {
            setUpMainButton(
                    you.findViewById(R.id.main_normal_btn)!!, mNormalButtonText,
                    ButtonType.NORMALMAIN, isMoNo, mNormalButtonPointId)
        }
        (sNormalButtonText.isNotEmpty()).then {
            setUpSecButton(
                    you.findViewById(R.id.sec_normal_btn)!!, sNormalButtonText,
                    ButtonType.NORMALSEC, sNormalButtonPointId)
        }
    }

    private fun setUpVerticalView(you: LinearLayout) {
        // Same stub handling as setUpNormalView, but using the vertical layout.
        you.findViewById<ViewStub>(R.id.normal_vertical_btn)?.let {
            btnNormalView = it
            btnNormalView.inflate()
        }
        (mNormalButtonText.isNotEmpty()).then {
            setUpMainButton(
                    you.findViewById(R.id.main_normal_btn)!!, mNormalButtonText,
                    ButtonType.NORMALMAIN, isMoNo, mNormalButtonPointId)
        }
        (sNormalButtonText.isNotEmpty()).then {
            val secButton = you.findViewById<TextView>(R.id.sec_normal_btn)
            // The separator line is shown only in the vertical layout and only when there is a
            // secondary normal button.
            you.findViewById<View>(R.id.sec_line).show()
            setUpSecButton(
                    secButton!!, sNormalButtonText,
                    ButtonType.NORMALSEC, sNormalButtonPointId)
        }
    }

    private fun setUpMainButton(btn: TextView, text: CharSequence, type: ButtonType, isMoNo: Boolean, pointId: Int?) {
        btn.text = text
        // Each click is mapped to this button's type and pushed into the shared mBtnClicks
        // subject.
        btn.clicks().map { type }.subscribe(mBtnClicks)
        pointId?.let { }
        btn.show()
        // moNo 按钮使用灰色文字，否则文字加粗
        if (isMoNo) {
            btn.setTextColor(SkinResourcesUtils.getColor(com.evtevia.mytheme.R.color.xhsTheme_colorGray600))
        } else {
            btn.typeface = Typeface.DEFAULT_BOLD
        }
    }

    private fun setUpSecButton(btn: TextView, text: CharSequence, type: ButtonType, pointId: Int?) {
        btn.text = text
        btn.clicks().map { type }.subscribe(mBtnClicks)
        pointId?.let { }
        btn.show()
    }

    private fun setUpClickEvents() {
        // The lifecycle is this controller, so handling lasts from CREATE to DISMISS.
        mBtnClicks.subscribeWithProvider(this@XYAlertController, {
            when (it) {
                // Listener which values are 0 to 3, by button type, and the dialog is dismissed
                // after any button click, whether or not a listener is set.
                ButtonType.EMPHAMAIN -> mEmphasisButtonClickListener?.onClick(dialog, 0)
                ButtonType.EMPHASEC -> sEmphasisButtonClickListener?.onClick(dialog, 1)
                ButtonType.NORMALMAIN -> mNormalButtonClickListener?.onClick(dialog, 2)
                ButtonType.NORMALSEC -> sNormalButtonClickListener?.onClick(dialog, 3)
            }
            dialog.dismiss()
        }, {

        })

    }


    /**
     * Empty text means the matching view is not shown.
     */
    var title: CharSequence = ""
    /**
     * 主强调按钮
     */
    var mEmphasisButtonText: CharSequence = ""
    var mEmphasisButtonClickListener: DialogInterface.OnClickListener? = null
    /**
     * 根据moNo判断颜色
     */
    var isMoNo = false
    /**
     * 副强调按钮
     */
    var sEmphasisButtonText: CharSequence = ""
    var sEmphasisButtonClickListener: DialogInterface.OnClickListener? = null

    /**
     * 常规按钮区域 主按钮
     */
    var mNormalButtonText: CharSequence = ""
    var mNormalButtonClickListener: DialogInterface.OnClickListener? = null
    /**
     * 常规按钮区域 副按钮
     */
    var sNormalButtonText: CharSequence = ""
    var sNormalButtonClickListener: DialogInterface.OnClickListener? = null

    var buttonDirection = ButtonDirection.NORMAL

    /**
     * -1 means no custom layout; see setUpContentView for how it relates to mView.
     */
    var mLayoutResId = -1                           // 插入的内容布局
    var mView: View? = null

    /**
     * A scheme for listening for button click actions.
     */
    private val mBtnClicks = PublishSubject.create<ButtonType>()


    /**
     * A null listener keeps any earlier listener. needUpdate re-runs button setup on the live
     * window and should only be used after installContent.
     */
    fun setMainEmphasisButton(text: CharSequence, listener: DialogInterface.OnClickListener?, isMoNo: Boolean = false, needUpdate: Boolean = false) {
        this.mEmphasisButtonText = text
        listener?.let {
            this.mEmphasisButtonClickListener = listener
        }
        this.isMoNo = isMoNo
        needUpdate.then { updateBtnView() }
    }

    fun setSecEmphasisButton(text: CharSequence, listener: DialogInterface.OnClickListener?, needUpdate: Boolean = false) {
        this.sEmphasisButtonText = text
        listener?.let {
            this.sEmphasisButtonClickListener = listener
        }
        needUpdate.then { updateBtnView() }

    }

    /**
     * Also overwrites isMoNo, which the main emphasis button reads as well.
     */
    fun setMainNormalButton(text: CharSequence, listener: DialogInterface.OnClickListener?, isMoNo: Boolean = false, needUpdate: Boolean = false) {
        this.mNormalButtonText = text
        listener?.let {
            this.mNormalButtonClickListener = listener
        }
        this.isMoNo = isMoNo
        needUpdate.then { updateBtnView() }
    }

    fun setSecNormalButton(text: CharSequence, listener: DialogInterface.OnClickListener?, needUpdate: Boolean = false) {
        this.sNormalButtonText = text
        listener?.let {
            this.sNormalButtonClickListener = listener
        }
        needUpdate.then { updateBtnView() }
    }

    /**
     * 埋点相关
     */
    fun setMainEmphasisButtonPointId(pointId: Int) {
        this.mEmphasisButtonPointId = pointId
    }

    fun setSecEmphasisButtonPointId(pointId: Int) {
        this.sEmphasisButtonPointId = pointId
    }

    fun setMainNormalButtonPointId(pointId: Int) {
        this.mNormalButtonPointId = pointId
    }

    fun setSecNormalButtonPointId(pointId: Int) {
        this.sNormalButtonPointId = pointId
    }

    /**
     * Lifecycle manage region
     */
    enum class DialogLifecycleEvent {
        CREATE,
        DISMISS
    }

    /**
     * A BehaviorSubject keeps the latest event, which lets peekLifecycle report the current state.
     */
    private val lifecycleSubject = BehaviorSubject.create<DialogLifecycleEvent>()
    /**
     * CREATE is paired with DISMISS as the end event; any other start event throws
     * LifecycleEndedException, so AutoDispose treats a scope taken after dismissal as already
     * ended.
     */
    private val lifecycleFunction = CorrespondingEventsFunction<DialogLifecycleEvent> { dialogLifecycleEvent ->
        when (dialogLifecycleEvent) {
            DialogLifecycleEvent.CREATE -> DialogLifecycleEvent.DISMISS
            else -> throw LifecycleEndedException()
        }
    }

    /**
     * hide keeps callers from casting back to the subject and emitting events.
     */
    override fun lifecycle(): Observable<DialogLifecycleEvent> = lifecycleSubject.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<DialogLifecycleEvent> =
            lifecycleFunction

    override fun peekLifecycle(): DialogLifecycleEvent? =
            lifecycleSubject.value

    /**
     * Re-runs setUpBtnView on the live layout; nothing happens when there is no window or the
     * layout is not yet in place.
     */
    private fun updateBtnView() {
        val you = mWindow?.findViewById<LinearLayout>(R.id.dialog_content)
        you?.let { setUpBtnView(it) }

    }

    /**
     * Stores the cover and applies it at once if the layout is already in place; otherwise
     * installContent applies it later. Setters below follow the same pattern.
     */
    fun setCoverImage(url: String, type: CoverType = CoverType.NORMAL) {
        this.coverData = CoverImageData(url = url, type = type)
        mWindow?.findViewById<LinearLayout>(R.id.dialog_content)?.let { setUpHeader(it) }
    }

    fun setCoverImage(@DrawableRes resId: Int, type: CoverType = CoverType.NORMAL) {
        this.coverData = CoverImageData(resId = resId, type = type)
        mWindow?.findViewById<LinearLayout>(R.id.dialog_content)?.let { setUpHeader(it) }
    }

    fun setDialogTitle(title: CharSequence) {
        this.title = title
        mWindow?.findViewById<LinearLayout>(R.id.dialog_content)?.let { setUpTitle(it) }
    }

    fun setDesc(desc: CharSequence, type: DescShowType = DescShowType.CENTER) {
        this.descData = DescArea(desc, type)
        mWindow?.findViewById<LinearLayout>(R.id.dialog_content)?.let { setUpDescData(it) }
    }

    fun setContentView(layoutResId: Int) {
        this.mLayoutResId = layoutResId
        mWindow?.findViewById<LinearLayout>(R.id.dialog_content)?.let { setUpContentView(it) }
    }

    fun setContentView(view: View) {
        mView = view
        mWindow?.findViewById<LinearLayout>(R.id.dialog_content)?.let { setUpContentView(it) }
    }

    /**
     * Returns null before installContent, and for normal buttons whose ViewStub area has not been
     * inflated.
     */
    fun getBtn(whichButton: ButtonType) : View? {
        return when(whichButton) {
            ButtonType.EMPHAMAIN -> contentView?.findViewById<TextView>(R.id.main_btn)
            ButtonType.EMPHASEC ->  contentView?.findViewById<TextView>(R.id.sec_btn)
            ButtonType.NORMALMAIN -> contentView?.findViewById<TextView>(R.id.main_normal_btn)
            ButtonType.NORMALSEC -> contentView?.findViewById<TextView>(R.id.sec_normal_btn)
        }

    }
}
