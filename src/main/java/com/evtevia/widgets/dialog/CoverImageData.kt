/*
 * Bundles a cover image's URL, resource id and shape type, each defaulted.
 */
package com.evtevia.widgets.dialog

data class CoverImageData(
    val url: String = "",
    val resId: Int = -1,
    val type: CoverType = CoverType.NORMAL)
