/*
 * A Presenter that keeps its view, visible only to subclasses.
 */
package com.obrato.library_core.v2

import android.view.View

abstract class ViewPresenter<V: View>(
    protected val view: V
) : Presenter()
