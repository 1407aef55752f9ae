/*
 * Six stages from create to destroy; BaseFragment and BasePresenter use their providers' own
 * nested event types instead.
 */
package com.evtevia.mytheme.arch

enum class LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
