/*
 * Requests and abandons transient audio focus on the music stream, using AudioFocusRequest on
 * Android O and later and the older stream-based call below it. One lazily built system listener
 * turns focus changes into calls on an optional OnAudioFocusChangeListener. Two flags remember a
 * transient or duckable loss until the next gain, so onGain can report it. A requested flag makes
 * repeat requests return granted without asking the system again, and makes abandon do nothing
 * until a request has succeeded.
 */
package com.obrato.utils_library.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

class AudioFocusHelper(val context: Context) {
	interface OnAudioFocusChangeListener {
		/**
		 * The two arguments tell whether a transient or a duckable loss came before this gain, and
		 * both flags are cleared right after the call.
		 */
		fun onGain(isLossTransient: Boolean, isLossTransientCanDuck: Boolean)
		fun onLoss()
		fun onLossTransient()
		fun onLossTransientCanDuck()
	}

	private val mAudioManager: AudioManager by lazy {
		context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
	}

	/**
	 * It is built once, so the same listener instance is passed when requesting and when
	 * abandoning, which the pre-O abandon call uses to find the request.
	 */
	private val mAudioFocusChangeListener: AudioManager.OnAudioFocusChangeListener by lazy {
		AudioManager.OnAudioFocusChangeListener { focusChange ->
			when (focusChange) {
				AudioManager.AUDIOFOCUS_GAIN -> {
					// The flags are read before they are cleared, so LOSS_TRANSIENT followed by
					// GAIN gives onGain(true, false).
					mListener?.onGain(mLossTransient, mLossTransientCanDuck)
					mLossTransient = false
					mLossTransientCanDuck = false
				}

				AudioManager.AUDIOFOCUS_LOSS -> {
					mListener?.onLoss()
					mLossTransient = false
					mLossTransientCanDuck = false
				}

				AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
					mLossTransient = true
					mListener?.onLossTransient()
				}

				AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
					mLossTransientCanDuck = true
					mListener?.onLossTransientCanDuck()
				}
			}
		}
	}
	private var mListener: OnAudioFocusChangeListener? = null

	/**
	 * This is true only after a request returned GRANTED, and abandonAudioFocus clears it.
	 */
	private var mRequested: Boolean = false
	private var mLossTransient: Boolean = false
	private var mLossTransientCanDuck: Boolean = false
	private var mAudioFocusRequest: AudioFocusRequest? = null

	fun setOnAudioFocusChangeListener(listener: OnAudioFocusChangeListener?) {
		mListener = listener
	}

	fun requestAudioFocus(): Int {
		if (mRequested) {
			return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
		}
		val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			requestAudioFocusAPI26(AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
		} else {
			mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
		}
		// A failed or delayed result leaves this false, so the next call asks the system again.
		mRequested = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
		return result
	}

	@RequiresApi(Build.VERSION_CODES.O)
	private fun requestAudioFocusAPI26(streamType: Int, durationHint: Int): Int {
		mAudioFocusRequest = AudioFocusRequest.Builder(durationHint)
				.setAudioAttributes(AudioAttributes
						.Builder()
						.setLegacyStreamType(streamType)
						.build())
				.setOnAudioFocusChangeListener(mAudioFocusChangeListener)
				.build()
		// The request is kept so abandonAudioFocusAPI26 can hand the same object back to the
		// system.
		return mAudioManager.requestAudioFocus(mAudioFocusRequest!!)
	}

	fun abandonAudioFocus() {
		if (!mRequested) {
			return
		}
		mRequested = false
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			abandonAudioFocusAPI26()
		} else {
			mAudioManager.abandonAudioFocus(mAudioFocusChangeListener)
		}
	}

	@RequiresApi(Build.VERSION_CODES.O)
	private fun abandonAudioFocusAPI26() {
		if (null != mAudioFocusRequest) {
			mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest!!)
		}
	}
}
