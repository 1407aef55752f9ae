package com.obrato.recycler

/**
 * description: Item的生命周期状态
 */
enum class ItemLifecycleStatus {
    /**
     * Item has been attached to window.
     */
    ATTACHED,
    /**
     * Item has been detached from window.
     */
    DETACHED,

    /**
     * Item view has been recycled.
     */
    VIEW_RECYCLED,

    /**
     * Failed to recycler view.
     */
    FAILED_TO_RECYCLER_VIEW,
}
