/*
 * Gives the filter sheet its own component and context: a context wrapper built once on attach, a
 * component manager made lazily under a lock, and getContext, the inflater and the view-model
 * factory routed through them. Both attach overloads share the injected flag, so the entry-point
 * cast runs once per instance.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import sportfilter.SportFilterFragmentEntryPoint;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/**
 * Base for EventFilterBottomSheetFragment. The attach code casts this to that class, so a different
 * subclass gets a ClassCastException when attached.
 */
public abstract class Hilt_EventFilterBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    /**
     * Set once from the base context when the wrapper is built; while true, getContext still
     * returns that wrapper after the host context is gone.
     */
    public boolean disableGetContextFix;
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentManagerLock;
    /**
     * Set by whichever attach overload runs first and never cleared, so a later attach skips the
     * entry-point cast.
     */
    public boolean injected;

    public Hilt_EventFilterBottomSheetFragment() {
        super(nu.veldezo.event_core.R.layout.fragment_event_filter_bottom_sheet);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Re-tested under the lock so two racing callers never build two managers.
        if (this.componentSupplier == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Unattached, with the flag false, the sheet reports no context, as a plain Fragment does.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Kotlin's viewModels() without a factory reads this, so the sheet's view model comes from
        // what x1_2.n returns for this fragment and the default factory.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            SportFilterFragmentEntryPoint entryPoint = (SportFilterFragmentEntryPoint) generatedComponent();
            EventFilterBottomSheetFragment fragment = (EventFilterBottomSheetFragment) this;
            entryPoint.getClass();
        }

    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for the sheet get a clone of the inflater whose context wraps the
        // original inflater and this fragment.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Holds on the first attach, before a wrapper exists, or when the wrapper's activity is
        // this one; a new activity meeting an old wrapper fails it.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            SportFilterFragmentEntryPoint entryPoint = (SportFilterFragmentEntryPoint) generatedComponent();
            EventFilterBottomSheetFragment fragment = (EventFilterBottomSheetFragment) this;
            entryPoint.getClass();
        }
    }
}
