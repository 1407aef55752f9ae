/*
 * Text and drawable resource that FootEmptyView reads once when it is built.
 */
package com.evtevia.widgets.recyclerviewwidget

import androidx.annotation.DrawableRes

class FootEmptyViewConfig(val text: String, @DrawableRes val drawableRes: Int)
