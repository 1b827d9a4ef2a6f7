/*
 * Supplies the fragment with a component and a context wrapper, both created on demand. inject()
 * builds the wrapper from the host context the first time it is called. The attach callbacks run
 * it before a one-time component lookup that is cast to the injector type. getContext() and the
 * inflater from onGetLayoutInflater() expose wrappers rather than the raw host, and
 * generatedComponent() creates the manager at most once under a lock.
 */
package nu.veldezo.event_core.feature.plus.compare.add_participants;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import comparewithinjection.CompareWithFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_CompareWithFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until inject() runs and nothing in this class resets it, so the first context
     * seen is the one wrapped.
     */
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Fast path without locking; the lock and the second null test are reached only while no
        // manager exists yet.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null is returned only when the base fragment has no context and the flag is false; every
        // other path ends in inject() and the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            // Reached once per instance: the flag was just set, so later attaches skip the lookup.
            CompareWithFragmentInjector injector = (CompareWithFragmentInjector) generatedComponent();
            CompareWithFragment fragment = (CompareWithFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.componentContext;
        // Example: an attach to activity A builds a wrapper. A second attach to activity B finds
        // that wrapper, whose activity is A, so the condition passed along with the message is
        // false.
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            CompareWithFragmentInjector injector = (CompareWithFragmentInjector) generatedComponent();
            CompareWithFragment fragment = (CompareWithFragment) this;
            injector.getClass();
        }
    }
}
