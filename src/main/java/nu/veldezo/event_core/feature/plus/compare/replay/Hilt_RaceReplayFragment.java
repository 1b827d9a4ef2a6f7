/*
 * Attaches the race replay fragment to Hilt's dependency graph and wraps its context so that
 * lookups go through the fragment. On the first attach, onAttach builds the context wrapper once.
 * It then calls inject, which gets the fragment's component from generatedComponent (created
 * lazily) and stores a ScreenTracker, built from the application analytics, in the subclass's
 * factory field. getContext and onGetLayoutInflater hand out wrapped contexts, and the default
 * ViewModel factory goes through x1_2.n. inject casts this to RaceReplayFragment, so any other
 * subclass fails with ClassCastException on attach.
 */
package nu.veldezo.event_core.feature.plus.compare.replay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import nu.veldezo.shared.analytics.Analytics;
import app.coroutines.ScreenTracker;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import app.di.ApplicationComponentImpl;
import replaycomponent.RaceReplayFragmentComponent;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_RaceReplayFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeContextWrapper and never reset here, so it keeps the first attach's
     * base context.
     */
    public FragmentContextWrapper fragmentContextWrapper;
    public boolean disableGetContextFix;
    /**
     * Volatile so the unsynchronized first null check in generatedComponent sees a fully built
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * One-shot guard, set before the injection work so repeated attaches do not inject twice.
     */
    public boolean injected = false;

    public Hilt_RaceReplayFragment() {
        // Layout resource of this fragment.
        super(2131558571);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only early callers pay for the lock, and the inner recheck stops
        // two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and the flag is false. The flag can
        // only become true after a wrapper exists, so before the first attach this always returns
        // null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    public final void initializeContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // The flag is read from the base context right after wrapping. It decides whether
            // getContext keeps returning the wrapper once the base context is gone.
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper still resolves to the same activity. A retained fragment reattached to a new
        // activity makes it false.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        // Both onAttach overloads call inject, and the injected flag makes any second call on the
        // same instance a no-op.
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            RaceReplayFragmentComponent component = (RaceReplayFragmentComponent) generatedComponent();
            RaceReplayFragment fragment = (RaceReplayFragment) this;
            ApplicationComponentImpl componentImpl = (ApplicationComponentImpl) component;
            // The second argument here is 11, where the full-screen replay fragment passes 12. The
            // Analytics instance comes from the application component's provider.
            fragment.factory = new ScreenTracker(
                    (Analytics) componentImpl.applicationComponent.analyticsTrackerProvider.get(), 11);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the inflater is made on every call, so views inflated for this
        // fragment get a context that resolves through the fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
