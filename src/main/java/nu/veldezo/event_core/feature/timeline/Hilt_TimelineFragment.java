/*
 * Sets up the timeline fragment, supplying its dependencies at attach time. Each onAttach overload
 * attaches the superclass, builds the context wrapper once from the host context, then calls
 * injectMembers, which reads this fragment's component, reaches the application-level component
 * through it, and assigns two fields on the TimelineFragment subclass. The component manager is
 * created lazily under a lock and kept for the fragment's lifetime.
 */
package nu.veldezo.event_core.feature.timeline;

import app.coroutines.ScreenTracker;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import timelines.TimelineFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import app.di.ApplicationComponent;
import app.di.ApplicationComponentImpl;

import config.ConfigBridge;

import nu.veldezo.shared.analytics.Analytics;

public abstract class Hilt_TimelineFragment extends Fragment implements GeneratedComponentManager {

    /**
     * Volatile, together with the lock object, so an unlocked read after creation always sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Shared guard for injectMembers; once true, later attach calls leave configBridge and
     * analytics unchanged.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_TimelineFragment() {
        super(2131558611);
    }

    @Override
    public final Object generatedComponent() {
        // The outer check keeps the common path lock-free; the inner one stops racing first
        // callers from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach and with the flag still false, callers get null rather than a wrapper
        // around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = getLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper around this fragment, so views inflated through it
        // see that context.
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Only the first call does any work, so the wrapper and flag reflect the host context at that
     * moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    public final void injectMembers() {
        // Flag first, then assignments: if both onAttach overloads fire, the fields are set once.
        if (!injected) {
            injected = true;
            // This cast only succeeds when the runtime object is a TimelineFragment; any other
            // subclass throws ClassCastException here.
            TimelineFragment fragment = (TimelineFragment) this;
            TimelineFragmentComponent _createComponent = ((TimelineFragmentComponent) generatedComponent());
            // The component object must be an ApplicationComponentImpl for this cast to hold; its
            // applicationComponent field supplies the providers used below.
            ApplicationComponent _providesApplicationComponent = ((ApplicationComponentImpl) _createComponent).applicationComponent;
            fragment.configBridge = (ConfigBridge) _providesApplicationComponent.timelineRepositoryProvider.get();
            // A new ScreenTracker is built each time this block runs, wrapping the Analytics
            // instance from eventTrackerProvider and the constant 10.
            fragment.analytics = new ScreenTracker((Analytics) _providesApplicationComponent.eventTrackerProvider.get(), 10);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injectMembers so the host context is captured first; the
        // superclass call before it makes that context available.
        initContextWrapper();
        injectMembers();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Allows the call when no wrapper exists yet or when the wrapper leads back to the same
        // activity; otherwise the message about retained fragments goes to c_2.i.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }
}
