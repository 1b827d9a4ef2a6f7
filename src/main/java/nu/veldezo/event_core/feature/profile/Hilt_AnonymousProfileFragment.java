/*
 * Prepares an anonymous profile fragment with a lazily built component, a context wrapper and a
 * one-time injection step that injects nothing. generatedComponent creates the
 * FragmentComponentManager under componentManagerLock. Both attach callbacks create
 * componentContext through initializeComponentContext and then run the injection block guarded by
 * injected. The constructor passes a content layout id to Fragment, and getContext and
 * onGetLayoutInflater return wrappers bound to this fragment.
 */
package nu.veldezo.event_core.feature.profile;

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

import profile.AnonymousProfileInjector;

public abstract class Hilt_AnonymousProfileFragment extends Fragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;
    /**
     * A dedicated lock object, used only for the one-time creation of componentManager in
     * generatedComponent.
     */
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
        // Null is returned only while no host context exists and disableGetContextFix is false.
        // Otherwise the cached componentContext is returned, and it is created here if needed.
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
            // The flag is computed once from the same base context, when the wrapper is first
            // made. Nothing in this class resets it afterwards.
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    public Hilt_AnonymousProfileFragment() {
        // Passed to Fragment as its content layout, which the default onCreateView inflates.
        super(2131558552);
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
        // The flag is set before the component is fetched, so a failing cast below still leaves
        // the fragment marked as injected.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            AnonymousProfileInjector injector = (AnonymousProfileInjector) generatedComponent();
            AnonymousProfileFragment fragment = (AnonymousProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Each call clones the inflater with a new FragmentContextWrapper, so layouts inflated for
        // this fragment use a context tied to it.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        androidx.camera.core.c_2.i(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            AnonymousProfileInjector injector = (AnonymousProfileInjector) generatedComponent();
            AnonymousProfileFragment fragment = (AnonymousProfileFragment) this;
        }
    }
}
