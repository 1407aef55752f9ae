/*
 * Gives presenters a two-state AutoDispose lifecycle, where subscriptions are bound while active
 * and end on inactive.
 */
package com.evtevia.mytheme.arch;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

public interface PresenterLifecycleScopeProvider extends LifecycleScopeProvider<PresenterLifecycleScopeProvider.LifecycleEvent> {

    enum LifecycleEvent {
        ACTIVE,
        INACTIVE,
    }

}
