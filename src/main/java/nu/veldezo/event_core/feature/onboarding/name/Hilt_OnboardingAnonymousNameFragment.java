/*
 * Wires the anonymous-name onboarding fragment to a generated component. The component manager is
 * made lazily under a lock. The host context is wrapped once in a FragmentContextWrapper, which
 * getContext and cloned inflaters hand out, and x1_2.n receives the default ViewModel factory.
 * Attaching through either overload creates the wrapper and then, once per instance, casts the
 * component and this fragment to the screen's types.
 */
package nu.veldezo.event_core.feature.onboarding.name;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import naming.OnboardingAnonymousNameEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_OnboardingAnonymousNameFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the casts, so a second attach call skips the block.
     */
    public boolean injected = false;

    public Hilt_OnboardingAnonymousNameFragment() {
        super(2131558547);
    }

    @Override
    public final Object generatedComponent() {
        // Once the manager exists, calls take a fast path without the lock; the second null check
        // inside the lock keeps creation to one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // contextValid starts false, so this returns null until initContextWrapper has run with a
        // base context.
        if (super.getContext() == null && !this.contextValid) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call, made while the wrapper is null, builds it; later calls do nothing.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextValid = c_2.s(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            OnboardingAnonymousNameEntryPoint entryPoint = (OnboardingAnonymousNameEntryPoint) this.generatedComponent();
            OnboardingAnonymousNameFragment fragment = (OnboardingAnonymousNameFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        // Views inflated with the clone see a FragmentContextWrapper over the inflater's context
        // and this fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        // True when no wrapper exists yet, or when the wrapper's activity is the very object now
        // attaching.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }

        // The comparison must happen before initContextWrapper, which would keep the old wrapper
        // unchanged.
        androidx.camera.core.c_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            OnboardingAnonymousNameEntryPoint entryPoint = (OnboardingAnonymousNameEntryPoint) this.generatedComponent();
            OnboardingAnonymousNameFragment fragment = (OnboardingAnonymousNameFragment) this;
        }
    }
}
