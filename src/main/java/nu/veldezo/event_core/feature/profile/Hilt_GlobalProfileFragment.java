/*
 * Prepares a global profile fragment with a lazily created component, a context wrapper and an
 * injection step that assigns no fields. generatedComponent, guarded by componentManagerLock,
 * returns what the FragmentComponentManager provides. The attach callbacks build componentContext
 * first and then, once per instance, read that component as GlobalProfileInjector. getContext and
 * onGetLayoutInflater hand out FragmentContextWrapper objects, and the constructor sets a content
 * layout id.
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

import profile.GlobalProfileInjector;

public abstract class Hilt_GlobalProfileFragment extends Fragment implements GeneratedComponentManager {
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
        // Once disableGetContextFix is true, this skips the null return and hands back the cached
        // wrapper even when there is no host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the base Fragment factory to x1_2.n and returns whatever that
        // yields.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The null guard means the wrapper and disableGetContextFix are made only on the first
        // call. getContext and both onAttach overloads all go through this method.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    public Hilt_GlobalProfileFragment() {
        super(2131558554);
        componentManager = null;
        componentContext = null;
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment. The flagged block below therefore normally finds injection already done.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            GlobalProfileInjector injector = (GlobalProfileInjector) generatedComponent();
            GlobalProfileFragment fragment = (GlobalProfileFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // This runs before initializeComponentContext, so a wrapper can only exist from an earlier
        // attach. The condition compares that attach's activity with the new one.
        androidx.camera.core.c_2.i(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            GlobalProfileInjector injector = (GlobalProfileInjector) generatedComponent();
            GlobalProfileFragment fragment = (GlobalProfileFragment) this;
        }
    }
}
