/*
 * Prepares the profile fragment with a component, a context wrapper and a one-time injection step
 * that sets no fields. The FragmentComponentManager is created lazily in generatedComponent. The
 * attach callbacks create componentContext, and then the block guarded by injected reads the
 * component as ProfileInjector. The constructor gives Fragment a content layout id, and getContext
 * and onGetLayoutInflater return wrappers bound to this fragment.
 */
package nu.veldezo.event_core.feature.profile;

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

import profile.ProfileInjector;

public abstract class Hilt_ProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Stays null until the first generatedComponent call. It is volatile so that the unlocked null
     * check sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;
    public final Object componentManagerLock;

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
        // A detached fragment gets null unless disableGetContextFix is true. Otherwise the wrapper
        // is built on demand and the cached one is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    public Hilt_ProfileFragment() {
        // Content layout id handed to Fragment, which its default onCreateView inflates.
        super(2131558551);
        componentManager = null;
        componentContext = null;
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads run this block, and onAttach(Context) normally reaches
        // onAttach(Activity) through super. The flag keeps the casts to a single pass.
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            ProfileInjector injector = (ProfileInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each call creates a fresh wrapper, unlike getContext, which reuses componentContext.
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the old wrapper's activity is this one.
        androidx.camera.core.c_2.i(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            ProfileInjector injector = (ProfileInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
        }
    }
}
