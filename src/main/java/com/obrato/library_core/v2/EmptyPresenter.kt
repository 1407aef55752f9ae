package com.obrato.library_core.v2

/**
 * Description：空的[Presenter]实现
 */
class EmptyPresenter : Presenter()
