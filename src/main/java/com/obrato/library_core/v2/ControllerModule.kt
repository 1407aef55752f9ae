package com.obrato.library_core.v2

/**
 * Description：注入[Presenter]的情况下可以继承扩展
 */
open class ControllerModule<C : Controller<*, *, *>>(protected val controller: C)
