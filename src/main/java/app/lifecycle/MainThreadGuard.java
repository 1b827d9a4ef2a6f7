/*
 * Checks, and may only be called from, the main thread, and fails if any listener is still in
 * listeners.
 */
package app.lifecycle;

import navigation.DialogUtils;

import android.os.Looper;

import support.Descriptions;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet listeners = new HashSet();

    public final void assertNoPendingListeners() {
        // Caches the main looper's thread in the shared Descriptions.mainThread on the first call,
        // so later calls compare against the stored thread.
        if (Descriptions.mainThread == null) {
            Descriptions.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != Descriptions.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Any listener still registered here is treated as an error.
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            throw DialogUtils.unexpectedListener(iterator);
        }
    }
}
