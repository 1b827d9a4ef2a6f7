/*
 * Connects the onboarding create-profile fragment to a generated component. A lazily created
 * FragmentComponentManager supplies the component. A FragmentContextWrapper over the host context
 * is returned by getContext and used by cloned inflaters, and the default ViewModel factory is
 * passed through x1_2.n. Both onAttach overloads build the wrapper first, then run a guarded
 * one-time block that casts the component and this instance to the screen's types.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import profile.OnboardingCreateProfileEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_OnboardingCreateProfileFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextValid;
    /**
     * Volatile, so a thread that skips the lock in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OnboardingCreateProfileFragment() {
        // Fragment's int constructor uses this value as the content layout id.
        super(2131558548);
    }

    @Override
    public final Object generatedComponent() {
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
        // With no base context, a wrapper is still returned if contextValid was set to true when
        // it was built.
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
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Evaluated once, together with the wrapper; getContext reads it when the base context
            // is null.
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
            OnboardingCreateProfileEntryPoint entryPoint = (OnboardingCreateProfileEntryPoint) this.generatedComponent();
            // Both casts throw ClassCastException if the component or the concrete fragment is of
            // another type.
            OnboardingCreateProfileFragment fragment = (OnboardingCreateProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        // cloneInContext returns a new inflater, so the one passed in keeps its own context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        // If no wrapper exists yet, this is a first attach and any activity passes; otherwise the
        // wrapper must resolve to this same activity object.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }

        androidx.camera.core.c_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            OnboardingCreateProfileEntryPoint entryPoint = (OnboardingCreateProfileEntryPoint) this.generatedComponent();
            OnboardingCreateProfileFragment fragment = (OnboardingCreateProfileFragment) this;
        }
    }
}
