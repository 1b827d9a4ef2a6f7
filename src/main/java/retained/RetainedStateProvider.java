package retained;

import app.lifecycle.MainThreadGuard;

import dagger.internal.Provider;

/** Provides the activity-retained lifecycle (Hilt's RetainedLifecycleImpl, here MainThreadGuard). */
public final class RetainedStateProvider implements Provider<Object> {
    @Override
    public Object get() {
        return new MainThreadGuard();
    }
}
