/*
 * Supplies a controller's injected fields, presenter included, before it is attached.
 */
package com.obrato.library_core.v2

/**
 * Description：Controller组件基类，[inject]向[Controller]注入依赖
 */
interface ControllerBaseComponent<C : Controller<*, C, *>> {
    fun inject(controller: C)
}
