/*
 * Lists the Fragment view and attach lifecycle events that an AutoDispose scope provider built on
 * this interface reports.
 */
package com.evtevia.mytheme.arch;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

public interface FragmentLifecycleScopeProvider extends LifecycleScopeProvider<FragmentLifecycleScopeProvider.LifecycleEvent> {

    enum LifecycleEvent {
        ON_ATTACH,
        ON_VIEW_CREATED,
        ON_DESTROY_VIEW,
        ON_DETACH,
    }

}
