/*
 * Runs the action for the first click in each 500 ms window, drops further clicks in that window,
 * and ignores stream errors.
 */
package com.evtevia.mytheme.utils

import android.view.View
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

fun View.throttleFirstClick(action: Consumer<Any>) {

    this.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(action,
            {
                // 忽略错误
            })
}
