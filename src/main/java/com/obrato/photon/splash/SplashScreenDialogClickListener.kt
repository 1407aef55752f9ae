/*
 * Callbacks for the splash privacy dialog's agree and disagree buttons.
 */
package com.obrato.photon.splash

interface SplashScreenDialogClickListener {
    fun onConfirmClick()

    fun onDisagreeClick()
}
