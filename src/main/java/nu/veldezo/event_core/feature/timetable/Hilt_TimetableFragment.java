/*
 * Wires TimetableFragment into a dependency component: a component manager is built lazily on
 * first demand, the host context is wrapped once and returned from getContext, and injection
 * happens during whichever onAttach overload runs first. Both attach paths call
 * initComponentContext before generatedComponent, so the wrapper exists by the time the component
 * is resolved. The injected flag keeps the injection block to one pass per instance.
 */
package nu.veldezo.event_core.feature.timetable;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import elevation.ChatMessageRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_TimetableFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextValid;
    /**
     * Volatile so that a thread reading a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TimetableFragment() {
        super(2131558612);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check, made under componentLock, stops two racing callers from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // contextValid is set only in initComponentContext, right after componentContext, so this
        // returns null only while the host context is absent and contextValid is false; after
        // detaching, a wrapper already marked valid keeps being returned.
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
            // Computed from the host context once; later calls skip this whole block, so the value
            // is never refreshed.
            contextValid = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Guards against a second injection when both attach overloads run for the same attach.
        if (!injected) {
            injected = true;
            ChatMessageRepository component = (ChatMessageRepository) generatedComponent();
            TimetableFragment fragment = (TimetableFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater flater = getLayoutInflater(savedInstanceState);
        return flater.cloneInContext(new FragmentContextWrapper(flater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ChatMessageRepository component = (ChatMessageRepository) generatedComponent();
            TimetableFragment fragment = (TimetableFragment) this;
            component.getClass();
        }
    }
}
