/*
 * Adds show overloads to FloatWindow that take a display time in seconds.
 */
package com.evtevia.widgets.floatlayer.viewer

interface DurationFloatWindow<T> : FloatWindow<T> {

  fun show(durationSeconds: Int)

  fun show(target:T,durationSeconds: Int)
}
