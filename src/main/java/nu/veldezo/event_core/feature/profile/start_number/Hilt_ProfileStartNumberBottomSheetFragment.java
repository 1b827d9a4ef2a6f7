/*
 * Connects a bottom sheet built on EventBaseBottomSheetFragment to a dependency component and
 * routes its context through a FragmentContextWrapper. The wrapper is created once by
 * initComponentManager during attach and is then what getContext hands out. The component comes
 * from a FragmentComponentManager that generatedComponent creates on first use. The attach hooks
 * cast that component to the sheet's entry-point type a single time, with the injected flag
 * keeping the step from repeating across the two onAttach overloads.
 */
package nu.veldezo.event_core.feature.profile.start_number;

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

import profilestartnumber.ProfileStartNumberBottomSheetFragmentEntryPoint;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

/**
 * Extends the shared bottom-sheet base rather than Fragment directly, so the layout inflater and
 * constructor argument pass through that base class first.
 */
public abstract class Hilt_ProfileStartNumberBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public boolean disableGetContextFix;
    /**
     * Built lazily and kept for the fragment's lifetime; nothing here resets it, which is what the
     * activity check in onAttach(Activity) relies on.
     */
    public FragmentContextWrapper componentManager;
    /**
     * Read without the lock on the fast path, so it must be volatile for the double-checked
     * creation below to publish a complete object.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_ProfileStartNumberBottomSheetFragment() {
        // Passes a fixed int up to the base sheet's constructor and creates the lock before any
        // call can reach generatedComponent.
        super(2131558565);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentSupplier == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under the lock because another thread may have created the manager
                // between the outer null test and acquiring the lock.
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A null base context with the flag unset means the fragment is not attached, so null is
        // returned instead of a wrapper around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            // c_2.s is evaluated on the same base context the wrapper was just built from, and its
            // result decides how getContext behaves after detach.
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The first attach flips injected before the cast, so a later call to either overload
        // skips this block.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            ProfileStartNumberBottomSheetFragmentEntryPoint entryPoint = (ProfileStartNumberBottomSheetFragmentEntryPoint) generatedComponent();
            ProfileStartNumberBottomSheetFragment fragment = (ProfileStartNumberBottomSheetFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The base class's inflater is cloned with a new wrapper, so inflated views resolve their
        // context through this fragment instead of the raw host.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // Passes when no wrapper exists yet or when the wrapper resolves to the same activity; a
        // retained sheet attached to a new activity still holds the old wrapper and fails this
        // condition.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            ProfileStartNumberBottomSheetFragmentEntryPoint entryPoint = (ProfileStartNumberBottomSheetFragmentEntryPoint) generatedComponent();
            ProfileStartNumberBottomSheetFragment fragment = (ProfileStartNumberBottomSheetFragment) this;
            entryPoint.getClass();
        }
    }
}
