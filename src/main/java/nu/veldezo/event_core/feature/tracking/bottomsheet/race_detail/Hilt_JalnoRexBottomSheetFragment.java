/*
 * Adds component access to a bottom sheet built on EventBaseBottomSheetFragment, passing a fixed
 * value to that base's constructor. getContext and onGetLayoutInflater both hand out
 * FragmentContextWrapper instances bound to this fragment, so views inflated here get the wrapped
 * context. The inflater wrapper is made anew on each call, while the getContext wrapper is kept in
 * componentContext. The two attach overloads share the injected flag and cast the resolved
 * component to JalnoRexComponent.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import jalnorex.JalnoRexComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/**
 * Base for JalnoRexBottomSheetFragment on top of EventBaseBottomSheetFragment: creates the
 * component manager lazily, wraps the context once and injects at most once.
 */
public abstract class Hilt_JalnoRexBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    /**
     * Set only inside initComponentContext, after componentContext is assigned, so true implies a
     * wrapper already exists.
     */
    public boolean contextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_JalnoRexBottomSheetFragment() {
        super(2131558568);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Callers need no prior setup: the first call builds the manager from this fragment.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: before attach, super.getContext() is null and contextValid is false, so null is
        // returned and no wrapper is built.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextValid = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            JalnoRexComponent component = (JalnoRexComponent) generatedComponent();
            // The cast fails unless this instance is a JalnoRexBottomSheetFragment. Nothing is
            // assigned here.
            JalnoRexBottomSheetFragment fragment = (JalnoRexBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Takes the base class's inflater and clones it around a fresh wrapper; nothing is cached
        // here, so each call creates a new wrapper.
        LayoutInflater flater = super.onGetLayoutInflater(savedInstanceState);
        return flater.cloneInContext(new FragmentContextWrapper(flater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // If a retained fragment were re-attached to a new activity, its stored wrapper would
        // still resolve to the old activity, making this condition false.
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            JalnoRexComponent component = (JalnoRexComponent) generatedComponent();
            JalnoRexBottomSheetFragment fragment = (JalnoRexBottomSheetFragment) this;
            component.getClass();
        }
    }
}
