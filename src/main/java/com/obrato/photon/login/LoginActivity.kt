/*
 * Hosts the phone-number login screen. createLinker supplies a linker built by
 * PhoneNumberLoginBuilder with an empty parent component.
 */
package com.obrato.photon.login

import android.os.Bundle
import android.view.ViewGroup

import com.solrorix.common.utils.NavigationBarUtil
import com.obrato.library_core.v2.LCBActivity
import com.obrato.library_core.v2.ViewLinker
import androidx.core.content.ContextCompat

class LoginActivity : LCBActivity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}
	
	override fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *> {
		return PhoneNumberLoginBuilder(object : PhoneNumberLoginBuilder.ParentComponent {})
			.build(parentViewGroup, this)
	}
	
	/**
	 * Every window focus change sets the navigation bar colour to transparent again.
	 */
	override fun onWindowFocusChanged(hasFocus: Boolean) {
		super.onWindowFocusChanged(hasFocus)
		NavigationBarUtil.setNavigationColor(this,
			ContextCompat.getColor(this, android.R.color.transparent))
		
	}
}
