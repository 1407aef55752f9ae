/*
 * Root FrameLayout of the edit-scene layout; JvmOverloads supplies the constructors that XML
 * inflation calls.
 */
package com.obrato.photon.edit_scene.edit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EditSceneView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

}
