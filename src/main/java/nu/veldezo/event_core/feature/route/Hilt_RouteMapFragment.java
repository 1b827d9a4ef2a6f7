/*
 * generatedComponent, getContext and both onAttach overloads share two lazily set fields. The
 * first is the manager, guarded by componentLock. The second is the wrapper, with its contextValid
 * flag, both set together in initComponentContext. The inflater is cloned into a fresh
 * FragmentContextWrapper, and attach does nothing beyond preparing the wrapper.
 */
package nu.veldezo.event_core.feature.route;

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

import nu.veldezo.event_core.R;

/**
 * Base for RouteMapFragment (Hilt's generated form): builds its component manager lazily and wraps its context once;
 * RouteMapFragment has no injected fields.
 */
public abstract class Hilt_RouteMapFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextValid;
    /**
     * volatile lets the unlocked first check in generatedComponent see a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public Hilt_RouteMapFragment() {
        super(R.layout.fragment_route_map);
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice: the outer test skips the lock once the manager is set, and the inner one
        // stops two threads that both saw null from each making a manager.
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
    public final Context getContext() {
        // Null only when the base has no context and the flag recorded with the wrapper is false.
        // Otherwise, for example after a detach with the flag true, the kept wrapper is returned.
        if (super.getContext() == null && !contextValid) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextValid = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater flater = getLayoutInflater(savedInstanceState);
        return flater.cloneInContext(new FragmentContextWrapper(flater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initComponentContext, so null marks a first attach. Otherwise the condition
        // holds only if the earlier wrapper's activity is this same activity.
        FragmentContextWrapper contextWrapper = componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
    }
}
