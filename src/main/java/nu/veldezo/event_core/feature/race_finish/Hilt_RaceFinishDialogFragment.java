/*
 * Wires the race-finish dialog, built on EventBaseDialogFragment, to a dependency component and a
 * FragmentContextWrapper context. initComponentManager, called from both onAttach overloads,
 * creates the wrapper once and stores a flag that decides what getContext returns after detach.
 * generatedComponent lazily creates a FragmentComponentManager behind a lock and returns its
 * component. The first attach casts that component to the dialog's entry-point type, and injected
 * stops the other overload from doing it again.
 */
package nu.veldezo.event_core.feature.race_finish;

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

import racefinish.RaceFinishDialogFragmentEntryPoint;

import nu.veldezo.event_core.feature.base.EventBaseDialogFragment;

/**
 * Sits between EventBaseDialogFragment and the concrete dialog, so the inflater and constructor
 * argument pass through the dialog base class.
 */
public abstract class Hilt_RaceFinishDialogFragment extends EventBaseDialogFragment implements GeneratedComponentManager {

    public boolean disableGetContextFix;
    /**
     * Wrapper around the base context, created once and never replaced; getContext returns it, and
     * the onAttach(Activity) check compares its activity.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Volatile because generatedComponent reads it before taking the lock.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_RaceFinishDialogFragment() {
        // Passes a fixed int to the dialog base constructor and sets up the lock used by
        // generatedComponent.
        super(2131558569);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Two threads can both see null here; the repeated test inside the synchronized block lets
        // only the first one construct the manager.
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
        // Null is returned when detached unless disableGetContextFix is true; when it is true, the
        // wrapper already exists because the flag is set only after the wrapper is assigned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The dialog's default view-model factory is whatever x1_2.n returns for this fragment and
        // the inherited factory.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            RaceFinishDialogFragmentEntryPoint entryPoint = (RaceFinishDialogFragmentEntryPoint) generatedComponent();
            RaceFinishDialogFragment fragment = (RaceFinishDialogFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call, so each cloned inflater resolves its context
        // through this dialog rather than through componentManager.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initComponentManager() {
        // Guarded so repeated calls from getContext and both onAttach overloads build the wrapper
        // only once.
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // True on the first attach or when the stored wrapper's activity matches; the wrapper
        // survives detach, so a new host activity makes this false.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            RaceFinishDialogFragmentEntryPoint entryPoint = (RaceFinishDialogFragmentEntryPoint) generatedComponent();
            RaceFinishDialogFragment fragment = (RaceFinishDialogFragment) this;
            entryPoint.getClass();
        }
    }
}
