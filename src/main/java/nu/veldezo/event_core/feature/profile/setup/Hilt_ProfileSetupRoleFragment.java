/*
 * Wraps the role setup fragment's context and layout inflater in FragmentContextWrapper objects,
 * and supplies a ProfileSetupRoleFragmentInjector from a FragmentComponentManager created on first
 * request. Each onAttach overload builds the context wrapper first, then fetches the component
 * only if no earlier attach did. getContext() returns the wrapper, and the default view-model
 * factory is routed through x1_2.n.
 */
package nu.veldezo.event_core.feature.profile.setup;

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

import setupinjectors.ProfileSetupRoleFragmentInjector;

public abstract class Hilt_ProfileSetupRoleFragment extends Fragment
        implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null test in generatedComponent() never sees a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public FragmentContextWrapper componentContext;
    public boolean contextAvailable;
    /**
     * Set to true ahead of the component request, so a repeated or second-overload onAttach leaves
     * the injector untouched.
     */
    public boolean injected = false;

    public Hilt_ProfileSetupRoleFragment() {
        super(2131558562);
    }

    @Override
    public final Context getContext() {
        // Returns null only in one case: base context null and contextAvailable false.
        if (super.getContext() == null && !contextAvailable) return null;
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clones the inflater so that views inflated through it get a FragmentContextWrapper built
        // from the original inflater and this fragment.
        LayoutInflater inflater = getLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ProfileSetupRoleFragmentInjector injector = (ProfileSetupRoleFragmentInjector) generatedComponent();
            ProfileSetupRoleFragment fragment = (ProfileSetupRoleFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = componentContext;
        // On first attach componentContext is null and the condition holds; on a later one,
        // findActivity on the wrapper must give this activity; c_2.i takes the result and message.
        androidx.camera.core.c_2.i(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ProfileSetupRoleFragmentInjector injector = (ProfileSetupRoleFragmentInjector) generatedComponent();
            ProfileSetupRoleFragment fragment = (ProfileSetupRoleFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Builds from super.getContext() to avoid calling back through the overridden
            // getContext().
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextAvailable = c_2.s(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The lock plus recheck makes sure only one FragmentComponentManager is assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }
}
