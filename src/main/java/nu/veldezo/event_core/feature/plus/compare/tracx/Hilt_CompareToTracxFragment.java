/*
 * Hooks the compare-to-Tracx fragment into Hilt without setting any fields: attach builds the
 * context wrapper once, and inject only resolves and casts the fragment component. The component
 * manager is created lazily under a lock in generatedComponent and shared by every later call.
 * getContext, onGetLayoutInflater and the ViewModel factory override expose wrapped versions of
 * the fragment's defaults. No layout id is passed to Fragment, because the class keeps the
 * no-argument constructor.
 */
package nu.veldezo.event_core.feature.plus.compare.tracx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;
import tracxcomponent.CompareToTracxFragmentComponent;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_CompareToTracxFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Stays false until initializeContextWrapper runs, so getContext returns null before the first
     * attach.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer null check avoids locking on the common path; the inner one, under
        // componentManagerLock, keeps creation to a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Before attach, the base context is null and the flag is false, so null is returned.
        // After attach, the base is non-null and the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    public final void initializeContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Computed only alongside the first wrapper; later base contexts do not refresh it.
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Compares the activity behind the existing wrapper with the incoming one. The first
        // attach passes trivially because the wrapper is still null.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
        // The wrapper is built first, then inject runs, so the component is read only after a
        // wrapped context exists.
        inject();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    private void inject() {
        if (!injected) {
            // Set before resolving the component, so repeated attach calls skip this block.
            injected = true;
            // This fragment has no injected members; the component is only resolved.
            CompareToTracxFragmentComponent component = (CompareToTracxFragmentComponent) generatedComponent();
            CompareToTracxFragment fragment = (CompareToTracxFragment) this;
            // Calling getClass dereferences the component, so a null component throws
            // NullPointerException here.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater anew; nothing is cached here.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
