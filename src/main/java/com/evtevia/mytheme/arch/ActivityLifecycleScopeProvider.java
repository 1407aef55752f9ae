/*
 * Lists the Activity lifecycle events that an AutoDispose lifecycle scope provider built on this
 * interface reports and ends subscriptions against.
 */
package com.evtevia.mytheme.arch;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

public interface ActivityLifecycleScopeProvider extends LifecycleScopeProvider<ActivityLifecycleScopeProvider.LifecycleEvent> {

    enum LifecycleEvent {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
    }

}
