/*
 * Activity that hosts the complaint page by building its linker through ComplaintPageBuilder.
 */
package com.obrato.photon.complaint

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solrorix.common.utils.NavigationBarUtil
import com.obrato.library_core.v2.LCBActivity
import com.obrato.library_core.v2.ViewLinker

class ComplaintActivity:LCBActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *> {
        // The parent component is an empty object because ParentComponent declares no members.
        return ComplaintPageBuilder(object :ComplaintPageBuilder.ParentComponent{
        }).build(parentViewGroup, this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The navigation bar is set to transparent again on every focus change, including when
        // focus is lost.
        NavigationBarUtil.setNavigationColor(this, ContextCompat.getColor(this,android.R.color.transparent))
    }
}
