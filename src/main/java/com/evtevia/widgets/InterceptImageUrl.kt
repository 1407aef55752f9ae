/*
 * Base hook that returns an image Uri unchanged unless overridden.
 */
package com.evtevia.widgets

import android.net.Uri

open class InterceptImageUrl {
    /**
     * 默认原样返回图片地址，子类可重写以改写请求地址
     */
    open fun intercept(uri: Uri, callerContext: Any?): Uri {
        return uri
    }
}
