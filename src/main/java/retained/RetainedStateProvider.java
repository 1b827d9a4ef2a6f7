/*
 * Builds a new RetainedLifecycleImpl on every get() call and holds none itself, so it never hands
 * out the same instance twice.
 */
package retained;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/** Provides the activity-retained lifecycle (ActivityRetainedComponentManager.LifecycleModule). */
public final class RetainedStateProvider implements Provider<Object> {
    @Override
    public Object get() {
        return new RetainedLifecycleImpl();
    }
}
