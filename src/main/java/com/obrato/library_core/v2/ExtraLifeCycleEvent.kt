package com.obrato.library_core.v2

/**
 * Description：Fragment相关的生命周期监听
 */
enum class ExtraLifeCycleEvent {
    //    对应Fragment的ON_CREATE_VIEW
    ON_VIEW_CREATED,

    //    对应Activity/Fragment的ON_ACTIVITY_CREATED
    ON_ACTIVITY_CREATED
}
