/*
 * Sets up a bottom sheet fragment that wires dependency access and context wrapping at attach
 * time. The component manager is created lazily and shared behind a lock. The context wrapper is
 * built once from the host context, which is why each onAttach overload calls super.onAttach
 * before initContextWrapper. The injected flag keeps the component fetch to one run per instance.
 */
package nu.veldezo.event_core.feature.sponsor;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import sponsors.SponsorListBottomSheetFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_SponsorListBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Holds one manager for the fragment's lifetime; volatile pairs with the lock in
     * generatedComponent so an unlocked read never sees a half-built object.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    /**
     * Stays false until initContextWrapper runs, so before attach getContext returns null whenever
     * the host context is null.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_SponsorListBottomSheetFragment() {
        super(2131558603);
    }

    @Override
    public final Object generatedComponent() {
        // Without the inner re-check, two threads that both saw null could each build a manager
        // and one would be lost.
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
        // The superclass inflater is kept as the base, and only its context is swapped for a
        // wrapper around this fragment.
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guarded by the null check, so the flag and wrapper are fixed at the first call; a later host
     * context does not replace them.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection is keyed on this flag, not on the wrapper, so it still runs once if the
        // wrapper already exists from an earlier getContext call.
        if (!injected) {
            injected = true;
            ((SponsorListBottomSheetFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Passes a condition that is true for a first attach or a reattach to the same activity,
        // paired with the message about differing contexts.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((SponsorListBottomSheetFragmentComponent) generatedComponent()).getClass();
        }
    }
}
