/*
 * A ControllerModule that also holds the view for its subclasses.
 */
package com.obrato.library_core.v2

import android.view.View

open class ViewControllerModule<V : View, C : Controller<*, *, *>>(
    protected val view: V,
    controller: C
) : ControllerModule<C>(controller)
