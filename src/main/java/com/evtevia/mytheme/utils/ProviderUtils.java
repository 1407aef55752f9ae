/*
 * Maps the last lifecycle event a scope provider reported to the event at which a subscription
 * bound now should be disposed, for activity, fragment and presenter lifecycles. The returned
 * lambdas hold no state. Events with no matching end fall to the default branch and throw
 * LifecycleEndedException, so binding after the lifecycle ended fails.
 */
package com.evtevia.mytheme.utils;

import com.evtevia.mytheme.arch.ActivityLifecycleScopeProvider;
import com.evtevia.mytheme.arch.FragmentLifecycleScopeProvider;
import com.evtevia.mytheme.arch.PresenterLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

public class ProviderUtils {

    public static CorrespondingEventsFunction<ActivityLifecycleScopeProvider.LifecycleEvent> activityCorrespondingEvents() {
        return lastEvent -> {
            switch (lastEvent) {
                case ON_CREATE:
                    return ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY;
                case ON_START:
                    return ActivityLifecycleScopeProvider.LifecycleEvent.ON_STOP;
                case ON_RESUME:
                    return ActivityLifecycleScopeProvider.LifecycleEvent.ON_PAUSE;
                // A subscription made between pause and stop ends at the next teardown event,
                // stop, since the resume it would pair with has already passed.
                case ON_PAUSE:
                    return ActivityLifecycleScopeProvider.LifecycleEvent.ON_STOP;
                case ON_STOP:
                    return ActivityLifecycleScopeProvider.LifecycleEvent.ON_DESTROY;
                // Reached by ON_DESTROY and any unlisted event, where no later event remains to
                // end a subscription on.
                default:
                    throw new LifecycleEndedException("Cannot bind outside lifecycle.");
            }
        };
    }

    public static CorrespondingEventsFunction<FragmentLifecycleScopeProvider.LifecycleEvent> fragmentCorrespondingEvents() {
        return lastEvent -> {
            switch (lastEvent) {
                case ON_ATTACH:
                    return FragmentLifecycleScopeProvider.LifecycleEvent.ON_DETACH;
                case ON_VIEW_CREATED:
                    return FragmentLifecycleScopeProvider.LifecycleEvent.ON_DESTROY_VIEW;
                // Binding after the view is gone can still end at detach.
                case ON_DESTROY_VIEW:
                    return FragmentLifecycleScopeProvider.LifecycleEvent.ON_DETACH;
                // Reached by ON_DETACH and any unlisted event.
                default:
                    throw new LifecycleEndedException("Cannot bind outside lifecycle.");
            }
        };
    }


    public static CorrespondingEventsFunction<PresenterLifecycleScopeProvider.LifecycleEvent> presenterCorrespondingEvents() {
        return lastEvent -> {
            switch (lastEvent) {
                case ACTIVE:
                    return PresenterLifecycleScopeProvider.LifecycleEvent.INACTIVE;
                // Only ACTIVE has a matching end, so INACTIVE or any other last event throws.
                default:
                    throw new LifecycleEndedException("Cannot bind outside lifecycle.");
            }
        };
    }
}
