/*
 * Extends the Fresco drawee view so that a URI, or an ImageInfo holding a URL, size, margins,
 * rounding style and placeholder, becomes a pipeline controller attached to this view. The
 * ImageInfo entry points resize the layout params, set rounding and placeholder on the hierarchy,
 * and then pass the URL to a URI loader. The URI loaders send the URI through the shared
 * interceptImageUrl and store the result in mUri. They skip a URI equal to mUri, and when a target
 * size is known they replace the default request with a resized one. The cache-choice branches
 * instead build a request straight from the raw URL.
 */
package com.evtevia.widgets

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.evtevia.mytheme.utils.SkinResourcesUtils

open class XYImageView : SimpleDraweeView {
    companion object {
        /**
         * Shared by every instance through the companion object. The URI loaders pass their input
         * through intercept before loading, so assigning a new value changes URL handling for
         * every XYImageView at once.
         */
        var interceptImageUrl: InterceptImageUrl = InterceptImageUrl()
    }

    /**
     * All five constructors apply the same two settings after the superclass is built: a hardware
     * layer, and a fade of zero so a new image appears at once instead of fading in.
     */
    constructor(context: Context) : super(context) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    constructor(context: Context, hierarchy: GenericDraweeHierarchy) : super(context, hierarchy) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        setFadeDuration(0)
    }

    /**
     * Last URI given to a controller, as returned by the interceptor, and Uri.EMPTY before the
     * first load. The loaders compare incoming URIs against it to skip repeat requests, and
     * setImageInfoWithClean resets it to force a reload.
     */
    private  var mUri: Uri = Uri.EMPTY
    /**
     * Read by the sized-request helpers for a target width and height, and written by the
     * ImageInfo entry points before they load.
     */
    private var imageInfo : ImageInfo? = null //保存最近一次设置的ImageInfo

    @Deprecated(message = "deprecated", replaceWith = ReplaceWith("setImageInfo"))
    fun setImageUrl(url: String?) {
        // A null or empty string returns without changing the current image.
        if (TextUtils.isEmpty(url)) return
        val uri = Uri.parse(url)
        setImageURI(uri)
    }

    /**
     * The cache-choice branches never write mUri, so after one of them this still returns the
     * previous URI.
     */
    val imageUri: Uri
        get() = mUri

    override fun setImageURI(uri: Uri?, callerContext: Any?) {
        // A null URI, or one equal to mUri, leaves the current controller in place.
        if (uri != null && mUri != uri) {
            mUri = interceptImageUrl.intercept(uri, callerContext)
            // controllerBuilder returns the view's shared builder, so settings from an earlier
            // call stay on it. The listener is set to null to drop one left by another loader, and
            // the view's current controller is passed as the old controller so it can be reused.
            val controller = controllerBuilder

                .setCallerContext(callerContext ?: this)
                .setUri(mUri)
                .setControllerListener(null)
                .setOldController(controller)
                .setAutoPlayAnimations(true)
            // setUri has already given the builder an unsized request. When a target size is
            // known, this replaces it with a resized one; otherwise the full-size request from
            // setUri stands.
            sizedImageRequest()?.also {
                controller.setImageRequest(it)
            }
            setController(controller.build())
        }
    }

    /**
     * Same flow as setImageURI, but the listener only calls loadFinishedListener once the final
     * image is set. Failures and intermediate results call nothing, and a null or unchanged URI
     * never calls it.
     */
    open fun setImageURIWithListener(uri: Uri?, callerContext: Any?, loadFinishedListener: (() -> Unit)?) {
        if (uri != null && mUri != uri) {
            mUri = interceptImageUrl.intercept(uri, callerContext)
            val controller = controllerBuilder

                .setCallerContext(callerContext ?: this)
                .setUri(mUri)
                .setOldController(controller)
                .setAutoPlayAnimations(true)
            sizedImageRequest()?.also {
                controller.setImageRequest(it)
            }
            controller.setControllerListener(object :ControllerListener<com.facebook.imagepipeline.image.ImageInfo> {
                override fun onSubmit(id: String?, callerContext: Any?) {}

                override fun onFinalImageSet(id: String?, imageInfo: com.facebook.imagepipeline.image.ImageInfo?, animatable: Animatable?) {
                    loadFinishedListener?.invoke()
                }

                override fun onFailure(id: String?, throwable: Throwable?) {}

                override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {}

                override fun onIntermediateImageSet(id: String?, imageInfo: com.facebook.imagepipeline.image.ImageInfo?) {}

                override fun onRelease(id: String?) {}

            })
            setController(controller.build())
        }
    }

    /**
     * Uses the same size rule as sizedImageRequest, but still returns a builder when no size is
     * known, so setImageInfo2 can add decode options first. The unsized builder loads mUri at full
     * size.
     */
    private fun getSizedImageRequestBuilder(): ImageRequestBuilder{
        var oldWidth = imageInfo?.width ?: 0
        var oldHeight = imageInfo?.height ?: 0
        if (oldWidth == 0) oldWidth = width
        if (oldHeight == 0) oldHeight = height
        return if (oldWidth != 0 && oldHeight != 0) {
            ImageRequestBuilder.newBuilderWithSource(mUri).apply { setResizeOptions(ResizeOptions(oldWidth, oldHeight)) }
        }else {
            ImageRequestBuilder.newBuilderWithSource(mUri)
        }
    }

    /**
     * Each dimension is chosen separately: the ImageInfo value when non-zero, else the view's
     * current size, and both must be non-zero. For example, an ImageInfo of 300x0 on a view laid
     * out at 120x80 gives ResizeOptions(300, 80). With no ImageInfo and a view not yet laid out
     * (0x0), it returns null.
     */
    private fun sizedImageRequest(): ImageRequest? {
        var oldWidth = imageInfo?.width ?: 0
        var oldHeight = imageInfo?.height ?: 0
        if (oldWidth == 0) oldWidth = width
        if (oldHeight == 0) oldHeight = height
        return if (oldWidth != 0 && oldHeight != 0) {
            ImageRequestBuilder.newBuilderWithSource(mUri).apply { setResizeOptions(ResizeOptions(oldWidth, oldHeight)) }.build()
        }else {
            null
        }
    }

    /**
     * Made public and narrowed to the pipeline builder type. If the inherited builder is of
     * another type, each call returns a new builder, so no settings carry over between calls.
     */
    public override fun getControllerBuilder(): PipelineDraweeControllerBuilder {
        val controllerBuider = super.getControllerBuilder()
        return if (controllerBuider is PipelineDraweeControllerBuilder) {
            controllerBuider
        } else Fresco.newDraweeControllerBuilder()
    }

    /**
     * The safe call does nothing when the view has no hierarchy.
     */
    fun setFadeDuration(duration: Int) {
        hierarchy?.setFadeDuration(duration)
    }

    fun setImageInfoWithClean(imageInfo: ImageInfo, cacheChoice: ImageRequest.CacheChoice? = null, callerContext: Any? = null) {
        // With mUri cleared, the loader's equality check fails, so the same URL is loaded again
        // instead of being skipped.
        mUri = Uri.EMPTY
        setImageInfo(imageInfo, cacheChoice, callerContext)
    }

    @JvmOverloads
    fun setImageInfoWithControllerListener(imageInfo: ImageInfo, cacheChoice: ImageRequest.CacheChoice? = null, callerContext: Any? = null, listener: ControllerListener<com.facebook.imagepipeline.image.ImageInfo>? = null) {
        // Stored first so that sizedImageRequest, reached through the loader below, can use its
        // width and height.
        this.imageInfo = imageInfo
        //1.先判断图片大小和当前view的大小
        //2.如果大小不一致改变当前View的大小
        if (imageInfo.sizeValid() && (imageInfo.width != layoutParams.width || imageInfo.height != layoutParams.height)) {
            // Only a valid size that differs from the current layout params is applied, so an
            // unchanged size causes no new layout.
            layoutParams.width = imageInfo.width
            layoutParams.height = imageInfo.height

            if (layoutParams is ViewGroup.MarginLayoutParams && imageInfo.margin != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(imageInfo.margin.left, imageInfo.margin.top, imageInfo.margin.right, imageInfo.margin.bottom)
            }
            // Assigning the same object back through setLayoutParams makes the view request a new
            // layout; changing the fields alone does not.
            layoutParams = layoutParams
        }

        //设置圆角属性
        when (imageInfo.imageStyle) {
            ImageStyle.CIRCLE -> {
                val rp = RoundingParams.asCircle()
                // 非 0 则添加彩色空心圆边框
                if (imageInfo.borderColor != 0) {
                    rp.setBorder(imageInfo.borderColor, imageInfo.borderWidth.toFloat())
                }
                hierarchy.roundingParams = rp
            }
            ImageStyle.ROUNDED_RECT -> {
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(imageInfo.cornerRadius.toFloat())
            }
            // DEFAULT keeps whatever rounding an earlier call set on the hierarchy, because
            // nothing resets it.
            ImageStyle.DEFAULT -> {
            }
        }

        //设置PlaceHolder
        if (imageInfo.placeHolder != 0) {
            hierarchy.setPlaceholderImage(SkinResourcesUtils.getDrawable(imageInfo.placeHolder))
        }
        // When both a resource id and a drawable are given, the drawable is applied second and so
        // is the one shown.
        if (imageInfo.placeHolderDrawable != null) {
            hierarchy.setPlaceholderImage(imageInfo.placeHolderDrawable)
        }
        if (cacheChoice == null) {
            // Without a cache choice the URL goes through the loader, which intercepts it, skips
            // an unchanged URI and resizes when it can.
            setImageURIWithControllerListener(Uri.parse(imageInfo.url), callerContext, listener)
        }else {
            // With a cache choice, the request is built from the raw URL with no interceptor, no
            // resize and no repeat check, and mUri is left as it was. The old controller comes
            // from the builder's stored value, not from the view.
            controller = controllerBuilder
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.url)).setCacheChoice(cacheChoice).build())
                    .setCallerContext(callerContext ?: this).setAutoPlayAnimations(true).setOldController(controllerBuilder.getOldController())
                    .setControllerListener(listener).build()
        }
    }

    /**
     * Same as setImageURI except that it sets the caller's listener instead of clearing it. A null
     * listener therefore still clears any listener left on the shared builder.
     */
    private fun setImageURIWithControllerListener(uri: Uri?, callerContext: Any?, listener: ControllerListener<com.facebook.imagepipeline.image.ImageInfo>? = null) {
        if (uri != null && mUri != uri) {
            mUri = interceptImageUrl.intercept(uri, callerContext)
            val controller = controllerBuilder
                .setCallerContext(callerContext ?: this)
                .setUri(mUri)
                .setOldController(controller)
                .setControllerListener(listener)
                .setAutoPlayAnimations(true)
            sizedImageRequest()?.also {
                controller.setImageRequest(it)
            }
            setController(controller.build())
        }
    }

    /**
     * Overloads callable from Java, both forwarding to the default-argument version below.
     */
    fun setImageInfo(imageInfo: ImageInfo) {
        setImageInfo(imageInfo, null, null)
    }

    fun setImageInfo(imageInfo: ImageInfo, choice: ImageRequest.CacheChoice?) {
        setImageInfo(imageInfo, choice, null)
    }

    /**
     * Same steps as setImageInfoWithControllerListener, but no path sets a listener, and both
     * paths clear any listener left on the builder.
     */
    fun setImageInfo(imageInfo: ImageInfo, cacheChoice: ImageRequest.CacheChoice? = null, callerContext: Any? = null) {
        this.imageInfo = imageInfo
        //1.先判断图片大小和当前view的大小
        //2.如果大小不一致改变当前View的大小
        if (imageInfo.sizeValid() && (imageInfo.width != layoutParams.width || imageInfo.height != layoutParams.height)) {
            layoutParams.width = imageInfo.width
            layoutParams.height = imageInfo.height

            if (layoutParams is ViewGroup.MarginLayoutParams && imageInfo.margin != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(imageInfo.margin.left, imageInfo.margin.top, imageInfo.margin.right, imageInfo.margin.bottom)
            }
            layoutParams = layoutParams
        }

        //设置圆角属性
        when (imageInfo.imageStyle) {
            ImageStyle.CIRCLE -> {
                val rp = RoundingParams.asCircle()
                // 非 0 则添加彩色空心圆边框
                if (imageInfo.borderColor != 0) {
                    rp.setBorder(imageInfo.borderColor, imageInfo.borderWidth.toFloat())
                }
                hierarchy.roundingParams = rp
            }
            ImageStyle.ROUNDED_RECT -> {
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(imageInfo.cornerRadius.toFloat())
            }
            ImageStyle.DEFAULT -> {
            }
        }

        //设置PlaceHolder
        if (imageInfo.placeHolder != 0) {
            hierarchy.setPlaceholderImage(SkinResourcesUtils.getDrawable(imageInfo.placeHolder))
        }
        if (imageInfo.placeHolderDrawable != null) {
            hierarchy.setPlaceholderImage(imageInfo.placeHolderDrawable)
        }
        if (cacheChoice == null) {
            setImageURI(Uri.parse(imageInfo.url), callerContext)
        }else {
            controller = controllerBuilder
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.url)).setCacheChoice(cacheChoice).build())
                    .setCallerContext(callerContext ?: this).setAutoPlayAnimations(true).setOldController(controllerBuilder.getOldController()).setControllerListener(null).build()
        }
    }

    /**
     * Like setImageInfo, but every request carries imageDecodeOptions. The no-cache-choice path
     * repeats the loader inline so it can start from getSizedImageRequestBuilder, which gives a
     * request even when no size is known.
     */
    fun setImageInfo2(imageInfo: ImageInfo, cacheChoice: ImageRequest.CacheChoice? = null, callerContext: Any? = null, imageDecodeOptions: ImageDecodeOptions) {
        this.imageInfo = imageInfo
        //1.先判断图片大小和当前view的大小
        //2.如果大小不一致改变当前View的大小
        if (imageInfo.sizeValid() && (imageInfo.width != layoutParams.width || imageInfo.height != layoutParams.height)) {
            layoutParams.width = imageInfo.width
            layoutParams.height = imageInfo.height

            if (layoutParams is ViewGroup.MarginLayoutParams && imageInfo.margin != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(imageInfo.margin.left, imageInfo.margin.top, imageInfo.margin.right, imageInfo.margin.bottom)
            }
            layoutParams = layoutParams
        }

        //设置圆角属性
        when (imageInfo.imageStyle) {
            ImageStyle.CIRCLE -> {
                val rp = RoundingParams.asCircle()
                // 非 0 则添加彩色空心圆边框
                if (imageInfo.borderColor != 0) {
                    rp.setBorder(imageInfo.borderColor, imageInfo.borderWidth.toFloat())
                }
                hierarchy.roundingParams = rp
            }
            ImageStyle.ROUNDED_RECT -> {
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(imageInfo.cornerRadius.toFloat())
            }
            ImageStyle.DEFAULT -> {
            }
        }

        //设置PlaceHolder
        if (imageInfo.placeHolder != 0) {
            hierarchy.setPlaceholderImage(SkinResourcesUtils.getDrawable(imageInfo.placeHolder))
        }
        if (imageInfo.placeHolderDrawable != null) {
            hierarchy.setPlaceholderImage(imageInfo.placeHolderDrawable)
        }
        if (cacheChoice == null) {
            val uri = Uri.parse(imageInfo.url)
            if (uri != null && mUri != uri) {
                mUri = interceptImageUrl.intercept(uri, callerContext)
                // The explicit setImageRequest is built from the intercepted mUri and replaces the
                // request made by setUri.
                val controller = controllerBuilder
                        .setCallerContext(callerContext ?: this)
                        .setUri(mUri)
                        .setControllerListener(null)
                        .setOldController(controller)
                        .setAutoPlayAnimations(true)
                        .setImageRequest(getSizedImageRequestBuilder().setImageDecodeOptions(imageDecodeOptions).build())
                        .build()
                setController(controller)
            }
        }else {
            // Decode options are added here too, but as in setImageInfo this branch skips the
            // interceptor, the resize and the mUri update.
            controller = controllerBuilder
                    .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.url)).setCacheChoice(cacheChoice).setImageDecodeOptions(imageDecodeOptions).build())
                    .setCallerContext(callerContext ?: this).setAutoPlayAnimations(true).setOldController(controllerBuilder.getOldController()).setControllerListener(null).build()
        }
    }

    /**
     * 与 setImageInfo 类似，但只有当占位图与上一次设置的不同时才重新设置占位图。
     */
    fun setImageInfoWithPlaceHolderImprove(imageInfo: ImageInfo) {
        //1.先判断图片大小和当前view的大小
        //2.如果大小不一致改变当前View的大小
        if (imageInfo.sizeValid() && (imageInfo.width != layoutParams.width || imageInfo.height != layoutParams.height)) {
            // The layout, margin and rounding steps match setImageInfo.
            layoutParams.width = imageInfo.width
            layoutParams.height = imageInfo.height

            if (layoutParams is ViewGroup.MarginLayoutParams && imageInfo.margin != null) {
                (layoutParams as ViewGroup.MarginLayoutParams).setMargins(imageInfo.margin.left, imageInfo.margin.top, imageInfo.margin.right, imageInfo.margin.bottom)
            }
            layoutParams = layoutParams
        }

        //设置圆角属性
        when (imageInfo.imageStyle) {
            ImageStyle.CIRCLE -> {
                val rp = RoundingParams.asCircle()
                // 非 0 则添加彩色空心圆边框
                if (imageInfo.borderColor != 0) {
                    rp.setBorder(imageInfo.borderColor, imageInfo.borderWidth.toFloat())
                }
                hierarchy.roundingParams = rp
            }
            ImageStyle.ROUNDED_RECT -> {
                hierarchy.roundingParams = RoundingParams.fromCornersRadius(imageInfo.cornerRadius.toFloat())
            }
            ImageStyle.DEFAULT -> {
            }
        }

        //设置PlaceHolder
        if (imageInfo.placeHolder != 0 && (this.imageInfo == null || this.imageInfo?.placeHolder != imageInfo.placeHolder)) {
            hierarchy.setPlaceholderImage(SkinResourcesUtils.getDrawable(imageInfo.placeHolder))
        }
        // A resource placeholder is set only when its id differs from the previous ImageInfo's,
        // and a drawable only when it is not equal to the previous one. On the first call every
        // given placeholder is applied.
        if (imageInfo.placeHolderDrawable != null && (this.imageInfo?.placeHolderDrawable != imageInfo.placeHolderDrawable)) {
            hierarchy.setPlaceholderImage(imageInfo.placeHolderDrawable)
        }

        // Assigned after the placeholder checks above, which must compare against the previous
        // ImageInfo, and before loading so the request uses this info's size.
        this.imageInfo = imageInfo
        // setImageUrl ignores an empty URL, and through setImageURI it skips an unchanged URI.
        // There is no cache-choice or caller-context option on this path.
        setImageUrl(imageInfo.url)
    }
}
