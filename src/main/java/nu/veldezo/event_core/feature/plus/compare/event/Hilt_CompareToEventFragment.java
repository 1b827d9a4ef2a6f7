/*
 * Gives the fragment a component built on demand and a wrapped context. Attaching calls inject()
 * to create the wrapper from the host context. If no earlier attach has done so, it then takes the
 * component from generatedComponent() and casts it to the injector type. getContext() and
 * onGetLayoutInflater() pass out wrappers, and generatedComponent() guards manager creation with a
 * lock.
 */
package nu.veldezo.event_core.feature.plus.compare.event;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import compareeventinjection.CompareToEventFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_CompareToEventFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * volatile so the unlocked read in generatedComponent() sees a fully built manager, not a
     * partly constructed one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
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
        // Without a base context the result is null unless the flag is true; with one, inject()
        // ensures the wrapper exists and it is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever x1_2.n returns for this fragment and the base factory becomes the default view
        // model factory.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The null test makes repeated calls no-ops; the wrapper and the flag come from the first
        // base context seen.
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
        // The flag is set before the lookup, so the lookup runs once even if both onAttach
        // overloads fire.
        if (!this.injected) {
            this.injected = true;
            CompareToEventFragmentInjector injector = (CompareToEventFragmentInjector) generatedComponent();
            CompareToEventFragment fragment = (CompareToEventFragment) this;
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
        // Compared with the activity passed in: a missing wrapper passes, and an earlier wrapper
        // passes only when it belongs to this same activity.
        FragmentContextWrapper contextWrapper = this.componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            CompareToEventFragmentInjector injector = (CompareToEventFragmentInjector) generatedComponent();
            CompareToEventFragment fragment = (CompareToEventFragment) this;
            injector.getClass();
        }
    }
}
