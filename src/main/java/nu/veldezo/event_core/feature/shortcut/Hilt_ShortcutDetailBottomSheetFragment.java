/*
 * Sets up a bottom sheet fragment that builds its dependency component lazily and hands out its
 * context through a FragmentContextWrapper. When the fragment attaches, the superclass runs first,
 * then the wrapper is built from the host context, then the component is fetched once under the
 * injected guard. getContext, onGetLayoutInflater and the view-model factory all return objects
 * tied to this fragment rather than to the bare host.
 */
package nu.veldezo.event_core.feature.shortcut;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import shortcuts.ShortcutDetailBottomSheetFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_ShortcutDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Volatile so a thread that reads it as non-null also sees a fully built manager; it is only
     * assigned inside generatedComponent while the lock is held.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Set before the component is fetched, so a second onAttach call skips the fetch; nothing
     * resets it, so reattaching the same instance never fetches again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public Hilt_ShortcutDetailBottomSheetFragment() {
        super(2131558601);
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read avoids the lock after the first call, and the
        // second read inside stops two racing threads from each creating a manager.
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
        // With no host context and the flag false, this returns null instead of wrapping a null
        // base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body only once: later calls keep the first wrapper, and the flag is read from the
     * base context of that moment, so a host context must already exist, as it does after
     * super.onAttach.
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
        if (!injected) {
            injected = true;
            ((ShortcutDetailBottomSheetFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // The condition holds on first attach, when no wrapper exists yet, or when the wrapper
        // leads back to this same activity; a different activity means the instance was kept
        // across hosts.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ShortcutDetailBottomSheetFragmentComponent) generatedComponent()).getClass();
        }
    }
}
