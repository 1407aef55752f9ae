/*
 * Single-method contract for showing an error message to the user.
 */
package com.evtevia.mytheme.arch

interface ErrorView {

    fun showError(msg: String)
}
