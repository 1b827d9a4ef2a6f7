/*
 * Wires the full-screen race replay fragment into Hilt: it lazily creates a
 * FragmentComponentManager, wraps the attached context, and on the first attach fills the
 * subclass's factory field with a ScreenTracker. The order on attach is fixed: superclass attach,
 * then the one-time context wrapper, then inject, which reads the component through
 * generatedComponent. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory give
 * the framework wrapped versions of what Fragment would return.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen;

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
import fullscreencomponent.RaceReplayFullScreenFragmentComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import app.di.ApplicationComponentImpl;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_RaceReplayFullScreenFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * False until the wrapper is first built; after that it holds the result of c_2.s on the base
     * context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of componentManager, not reads of it.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RaceReplayFullScreenFragment() {
        // Layout resource of this fragment.
        super(2131558572);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call after the first skips the lock and delegates to the same manager.
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Once a wrapper exists and the flag is true, this keeps returning that wrapper even after
        // the base context has gone null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    public final void initializeContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // x1_2.n receives both this fragment and Fragment's own default factory.
        return x1_2.n(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A non-null wrapper whose activity differs from the one being attached makes the checked
        // condition false. The message names retained fragments as that case.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        // The null check inside initializeContextWrapper and the injected flag let this run after
        // the Activity overload without rebuilding the wrapper or injecting again.
        inject();
    }

    public final void inject() {
        if (!injected) {
            // Set first, so if a cast below throws, later attaches will not retry injection.
            injected = true;
            RaceReplayFullScreenFragmentComponent component = (RaceReplayFullScreenFragmentComponent) generatedComponent();
            // Throws ClassCastException unless the runtime class is RaceReplayFullScreenFragment
            // or a subclass of it.
            RaceReplayFullScreenFragment fragment = (RaceReplayFullScreenFragment) this;
            ApplicationComponentImpl componentImpl = (ApplicationComponentImpl) component;
            // This tracker gets 12, where the inline replay fragment passes 11.
            fragment.factory = new ScreenTracker(
                    (Analytics) componentImpl.applicationComponent.analyticsTrackerProvider.get(), 12);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone points at a wrapper context, so inflated views see the fragment-aware context
        // instead of the raw one.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
