/*
 * Kotlin helpers for the platform AlertDialog.Builder. Context.alert starts a builder from a
 * message resource and an optional title resource. The button helpers wrap a one-argument callback
 * in the two-argument click listener. Their resource-id overloads resolve the text first and then
 * delegate to the String versions.
 */
package com.evtevia.widgets.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

fun Context.alert(
    messageResource: Int,
    titleResource: Int? = null
): AlertDialog.Builder {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(messageResource)
    // A null title leaves the title unset, so only the message appears.
    if (titleResource != null) builder.setTitle(titleResource)
    return builder
}

fun AlertDialog.Builder.positiveButton(
    buttonText: Int,
    onClicked: ((dialog: DialogInterface) -> Unit)
) {
    val string = context.getString(buttonText)
    positiveButton(string, onClicked)
}

fun AlertDialog.Builder.negativeButton(
    buttonText: Int,
    onClicked: ((dialog: DialogInterface) -> Unit)
) {
    val string = context.getString(buttonText)
    negativeButton(string, onClicked)
}

fun AlertDialog.Builder.positiveButton(
    buttonText: String,
    onClicked: ((dialog: DialogInterface) -> Unit)
) {
    // The index of the clicked button is dropped; the callback receives only the dialog.
    setPositiveButton(buttonText) { di, _ -> onClicked.invoke(di) }
}

fun AlertDialog.Builder.negativeButton(
    buttonText: String,
    onClicked: ((dialog: DialogInterface) -> Unit)
) {
    setNegativeButton(buttonText) { di, _ -> onClicked.invoke(di) }
}
