/*
 * Gives typed access to the login view's child widgets by id. It drives the spinner shown while an
 * SMS code is loading and the look of the privacy checkbox. The spinner calls start and stop on
 * the same shared animation object. The checkbox is toggled and then redrawn to match its new
 * state.
 */
package com.obrato.photon.login

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.solrorix.common.ext.show
import com.solrorix.common.widget.LoadingButton
import com.solrorix.common.widget.PhoneNumberEditText
import com.obrato.library_core.v2.ViewPresenter
import com.obrato.photon.R
import com.evtevia.mytheme.utils.SkinResourcesUtils

class PhoneNumberLoginPresenter(
	view: PhoneNumberLoginView,
) : ViewPresenter<PhoneNumberLoginView>(view) {
	
	/**
	 * Each accessor repeats the findViewById lookup on every call instead of caching the widget.
	 */
	fun loginBtn() = view.findViewById<LoadingButton>(R.id.mLoginView)
	
	fun mLoginBackImageView() = view.findViewById<ImageView>(R.id.mLoginBackImageView)
	
	fun mInputPhoneNumberView() =
		view.findViewById<PhoneNumberEditText>(R.id.mInputPhoneNumberView)
	
	fun inputCodeView() = view.findViewById<EditText>(R.id.inputCodeView)
	
	fun loginProtocolTv() = view.findViewById<TextView>(R.id.loginProtocol)
	
	fun loadingSmsCode() = view.findViewById<ImageView>(R.id.getSmsCodeIv)
	
	fun privacyCheck() = view.findViewById<ImageView>(R.id.privacyCheck)
	
	fun getSmsCode() = view.findViewById<TextView>(R.id.getSmsCodeTv)
	
	fun resendSmsCodeTextView() = view.findViewById<TextView>(R.id.resendSmsCodeTextView)
	
	/**
	 * The animation is created on first use and reused. It makes one full turn about the view's
	 * centre every 800ms and repeats until cleared.
	 */
	private val rotateAnimation: RotateAnimation by lazy {
		RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
			repeatMode = Animation.RESTART
			duration = 800
			repeatCount = Animation.INFINITE
		}
	}
	
	fun startLoading() {
		loadingSmsCode().apply {
			show()
			startAnimation(rotateAnimation)
		}
	}
	
	/**
	 * clearAnimation ends the endless rotation. GONE also frees the icon's layout space.
	 */
	fun stopLoading() {
		loadingSmsCode().apply {
			clearAnimation()
			visibility = View.GONE
		}
	}
	
	fun setPrivacyCheckDrawableAndColor() {
		privacyCheck().run {
			// The selected state flips first, and the drawable follows the new state: done_f in
			// red when selected, otherwise the undone circle in grey level 2.
			isSelected = !isSelected
			if (isSelected) {
				SkinResourcesUtils.setImageSVGColorAllPath(this,
					R.drawable.done_f,
					com.evtevia.mytheme.R.color.xhsTheme_colorRed,
					0)
			} else {
				SkinResourcesUtils.setImageSVGColorAllPath(this,
					com.evtevia.mytheme.R.drawable.undone_circle,
					com.evtevia.mytheme.R.color.xhsTheme_colorGrayLevel2,
					0)
			}
		}
	}
}
