/*
 * Connects the race recap status fragment to Hilt. generatedComponent lazily creates the component
 * manager, onAttach wraps the base context once, and inject resolves the component and passes the
 * application component behind it to ApplicationComponent.createHelper. Both attach overloads run
 * the same initialize-then-inject sequence, guarded so each step happens once per instance.
 * Context, inflater and ViewModel factory lookups go through the wrapper and x1_2.n.
 */
package nu.veldezo.event_core.feature.plus.race_recap;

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
import app.di.ApplicationComponent;
import app.di.ApplicationComponentImpl;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import dranetro.RaceRecapStatusFragmentComponent;

public abstract class Hilt_RaceRecapStatusFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Only meaningful after the wrapper exists; getContext reads it to decide whether a null base
     * context still yields the wrapper.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset here, so a fragment instance injects at most once in its life.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // With componentManager volatile, the lock is taken only while the manager is still
        // missing.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Delegates to the same manager instance on every call.
        return componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            // When the fragment has no base context and the flag is false, this returns null
            // rather than building a wrapper around a null context.
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    public final void initializeContextWrapper() {
        // Wrapping happens once; a later attach keeps the old wrapper, which is why
        // onAttach(Activity) checks that it still points at the same activity.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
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
        // The condition is true when no wrapper exists yet, or when the wrapper's activity is the
        // one now attaching. Any other case is the retained-fragment situation named in the
        // message.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContextWrapper();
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
            // Set before the casts, so a throw below leaves the fragment marked injected.
            injected = true;
            RaceRecapStatusFragmentComponent component = (RaceRecapStatusFragmentComponent) generatedComponent();
            RaceRecapStatusFragment fragment = (RaceRecapStatusFragment) this;
            // The component is cast to ApplicationComponentImpl to reach its applicationComponent
            // field, which createHelper receives.
            ApplicationComponent.createHelper(((ApplicationComponentImpl) component).applicationComponent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper built over the inflater, not over the base context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
