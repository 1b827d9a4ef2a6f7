/*
 * Equips the QR-scanning fragment with a dependency component and a wrapped context. During
 * attach, initComponentManager makes a single FragmentContextWrapper over the base context and
 * getContext returns it afterwards. generatedComponent creates a FragmentComponentManager once,
 * using a double-checked lock, and returns its component. The first onAttach to run casts that
 * component to the scan entry-point type and sets injected so the other overload skips it.
 */
package nu.veldezo.event_core.feature.qr;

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

import scanqr.ScanQrFragmentEntryPoint;

/**
 * Extends Fragment directly, so the inflater and the constructor argument come straight from the
 * androidx base class.
 */
public abstract class Hilt_ScanQrFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Filled in from c_2.s at the same moment the wrapper is made, and read only by getContext.
     */
    public boolean disableGetContextFix;
    public FragmentContextWrapper componentManager;
    public volatile FragmentComponentManager componentSupplier;
    /**
     * Created in the constructor so that it exists before any thread can call generatedComponent.
     */
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_ScanQrFragment() {
        // Passes a fixed int to the Fragment constructor.
        super(2131558578);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The cheap unlocked test handles the common case once the manager exists; the locked test
        // below handles two threads that raced past it.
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
        // If the fragment has no base context and the flag is false, returning null stops
        // initComponentManager from wrapping a null context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines this fragment with the inherited factory via x1_2.n and returns whatever that
        // produces.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Marking injected before the cast means the second onAttach overload sees the step as
        // done.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            ScanQrFragmentEntryPoint entryPoint = (ScanQrFragmentEntryPoint) generatedComponent();
            ScanQrFragment fragment = (ScanQrFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // The inflater from getLayoutInflater(bundle) is cloned with a fresh wrapper, so scan
        // views inflated through it see this fragment's context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // A first attach has no wrapper, so the condition is true; on a later attach it stays true
        // only if the wrapper's activity matches the new one.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            ScanQrFragmentEntryPoint entryPoint = (ScanQrFragmentEntryPoint) generatedComponent();
            ScanQrFragment fragment = (ScanQrFragment) this;
            entryPoint.getClass();
        }
    }
}
