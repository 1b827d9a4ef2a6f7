/*
 * Attaches a lazily created component and a wrapped context to the fragment. Attaching runs
 * inject() to wrap the host context once and, guarded by the injected flag, looks up the component
 * through generatedComponent() and casts it to the injector type. Contexts handed out by
 * getContext() and by the inflater from onGetLayoutInflater() are wrappers tied to this fragment.
 */
package nu.veldezo.event_core.feature.plus.compare;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import compareinjection.CompareFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_CompareFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Set from c_2.s on the host context during the first inject(); when true, getContext()
     * returns the wrapper even while the base fragment has no context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Lets only the first attach, through either overload, do the component lookup and cast.
     */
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
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base default factory goes through x1_2.n together with this fragment, and its result
        // replaces it.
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
            CompareFragmentInjector injector = (CompareFragmentInjector) generatedComponent();
            CompareFragment fragment = (CompareFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // cloneInContext copies the base inflater but points it at a new wrapper made from that
        // inflater and this fragment, so inflated views get that wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public Hilt_CompareFragment() {
        // The number goes to Fragment's content-layout constructor, so the base class inflates
        // that layout when it creates the view.
        super(2131558518);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before inject(), which would otherwise fill it; this is what lets a second attach
        // to a different activity make the condition false.
        FragmentContextWrapper contextWrapper = this.componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            CompareFragmentInjector injector = (CompareFragmentInjector) generatedComponent();
            CompareFragment fragment = (CompareFragment) this;
            injector.getClass();
        }
    }
}
