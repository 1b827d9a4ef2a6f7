/*
 * Wires a dependency component and a context wrapper into the fragment at attach time. Each
 * onAttach overload wraps the host context via inject(). The first time only, it also obtains the
 * component from generatedComponent() and casts it to the injector type. Afterwards getContext()
 * returns that wrapper, and onGetLayoutInflater() clones the inflater onto a new wrapper.
 */
package nu.veldezo.event_core.feature.plus.compare.category;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import comparecategoryinjection.CompareToCategoryFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_CompareToCategoryFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock object for creating componentManager, so the synchronized block does not lock
     * on the fragment itself.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Each call after the manager exists returns through this unlocked check; only racing
        // first calls contend for the lock.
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
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        // This may be the wrapper from an earlier attach, when the base context is now null and
        // the flag is true.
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
            // c_2.s is given the host context once, here; its result is kept for every later
            // getContext() call.
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            CompareToCategoryFragmentInjector injector = (CompareToCategoryFragmentInjector) generatedComponent();
            CompareToCategoryFragment fragment = (CompareToCategoryFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater from the base class is not returned as is; its clone is bound to a fresh
        // wrapper of that inflater and this fragment.
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must be read before inject(). On a first attach it is null and the condition is
        // true; later the condition is true only for the same activity.
        FragmentContextWrapper contextWrapper = this.componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            CompareToCategoryFragmentInjector injector = (CompareToCategoryFragmentInjector) generatedComponent();
            CompareToCategoryFragment fragment = (CompareToCategoryFragment) this;
            injector.getClass();
        }
    }
}
