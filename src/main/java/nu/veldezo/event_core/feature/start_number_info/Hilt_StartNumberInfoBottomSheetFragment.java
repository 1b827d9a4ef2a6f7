/*
 * Sets up the start-number bottom sheet with a dependency component that is built on first request
 * and a context wrapper created at attach. Attach order matters: the superclass attaches,
 * initContextWrapper wraps the now available host context, then the component is fetched once.
 * After that, getContext, inflation and the view-model factory all go through this fragment's
 * wrapper or component.
 */
package nu.veldezo.event_core.feature.start_number_info;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import startnumbers.StartNumberInfoBottomSheetFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_StartNumberInfoBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Read without the lock on every call after the first; assigned once, under
     * componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Starts false, and once true it is never cleared, so one instance fetches its component at
     * most once.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_StartNumberInfoBottomSheetFragment() {
        super(2131558609);
    }

    @Override
    public final Object generatedComponent() {
        // For example, two threads calling at once both see null, but only the one that enters the
        // lock first creates the manager; the second finds it set.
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
        // A null host context yields null only while the flag is false; otherwise the wrapper is
        // built or reused.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the inflater gives views inflated from it this fragment's wrapped context
        // rather than the bare host.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory returned is whatever x1_2.n gives for this fragment and the superclass
        // default factory.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Both the wrapper and the flag come from the host context at the first call, so calling
        // this before attach would capture a null base.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((StartNumberInfoBottomSheetFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // The condition is false only if a wrapper already exists and resolves to an activity
        // other than the one now attaching.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((StartNumberInfoBottomSheetFragmentComponent) generatedComponent()).getClass();
        }
    }
}
