package com.evtevia.ui.tablayout.text

/**
 * 图标方向类型。
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DrawablePosition
