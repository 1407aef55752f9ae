package com.obrato.library_core.v2

/**
 * Description：控制器控件构建器
 * - [L]为当前构建器对应的控制器控件类型，继承[Linker]
 */
abstract class Builder<L : Linker<*, *, *>, D>(val dependency: D)
