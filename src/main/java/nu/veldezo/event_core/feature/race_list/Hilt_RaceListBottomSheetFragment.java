/*
 * Adds the dependency plumbing to the race-list bottom sheet built on
 * EventBaseBottomSheetFragment. Attaching builds a context wrapper via initContextWrapper and, on
 * the first attach only, casts the component to RacesFragmentEntryPoint, which calls
 * generatedComponent and so creates the component manager. getContext returns the wrapper, the
 * inflater is cloned onto a wrapper, and view models use the factory from
 * getDefaultViewModelProviderFactory.
 */
package nu.veldezo.event_core.feature.race_list;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import races.RacesFragmentEntryPoint;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

/** Hilt's generated base of RaceListBottomSheetFragment, written by hand in the form of the other Hilt_ fragments. */
public abstract class Hilt_RaceListBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Created lazily in generatedComponent; volatile so a manager set under the lock is seen by
     * readers that do not lock.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Computed with the wrapper from the host context; true lets getContext return the wrapper
     * when the host context is null.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_RaceListBottomSheetFragment() {
        // Passes the sheet's layout id to the base class constructor.
        super(nu.veldezo.event_core.R.layout.fragment_race_list_bottom_sheet);
    }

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
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The sheet's dialog is made by DialogFragment's own inflater step.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Runs only alongside the first wrapper, so the flag never changes afterwards.
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // The cast below makes the first attach call generatedComponent; a component that does
            // not implement RacesFragmentEntryPoint fails here with a ClassCastException.
            injected = true;
            ((RacesFragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper, so a first attach passes the check with null, and a
        // later one passes only if the wrapper's activity is this activity.
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((RacesFragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}
