/*
 * Prepares an event profile fragment by giving it a component, a wrapped context and a screen
 * tracker built from the app's event tracker. Both attach callbacks create componentContext and
 * then call inject. inject runs at most once per instance and reads the component from
 * generatedComponent as EventProfileInjector and ApplicationComponentImpl. The constructor hands
 * Fragment a content layout id, and getContext and onGetLayoutInflater return
 * FragmentContextWrapper objects bound to this fragment.
 */
package nu.veldezo.event_core.feature.profile;

import app.coroutines.ScreenTracker;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import profile.EventProfileInjector;
import app.di.ApplicationComponentImpl;
import nu.veldezo.shared.analytics.Analytics;

public abstract class Hilt_EventProfileFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;
    public final Object componentManagerLock;

    @Override
    public final Object generatedComponent() {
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
        // A detached fragment gets null while disableGetContextFix is still false. Once the flag
        // is true, the wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    public Hilt_EventProfileFragment() {
        super(2131558553);
        componentManager = null;
        componentContext = null;
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // When the host has an activity, super.onAttach(context) has already gone through
        // onAttach(Activity) and injected. This call then finds injected true and does nothing.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when the existing wrapper leads back to this activity.
        // Attaching the same instance to a different activity makes it false.
        androidx.camera.core.c_2.i(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public final void inject() {
        // injected is set before any other work, so the fields are assigned once even though both
        // attach callbacks call this method.
        if (!injected) {
            injected = true;
            EventProfileInjector injector = (EventProfileInjector) generatedComponent();
            EventProfileFragment fragment = (EventProfileFragment) this;
            ApplicationComponentImpl component = (ApplicationComponentImpl) injector;
            // Each injection builds a new ScreenTracker from the provider's current Analytics
            // value and the fixed argument 18.
            fragment.analyticsTracker = new ScreenTracker((Analytics) component.applicationComponent.eventTrackerProvider.get(), 18);
        }
    }
}
