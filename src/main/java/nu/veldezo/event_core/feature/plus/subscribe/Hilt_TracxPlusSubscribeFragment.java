/*
 * Prepares the Tracx Plus subscribe fragment for Hilt. It lazily builds the component manager,
 * wraps the fragment's context on attach, and fills the subclass's viewModel and analytics fields
 * once. On attach, control goes to the superclass first, then the one-time wrapper, then inject,
 * which reads the application component behind the fragment component. The viewModel comes
 * straight from an application-level provider, not from the ViewModel factory this class also
 * overrides, which goes through x1_2.n.
 */
package nu.veldezo.event_core.feature.plus.subscribe;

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
import subscribecomponent.TracxPlusSubscribeFragmentComponent;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import subscribe.TracxPlusSubscribeViewModel;

/**
 * Only TracxPlusSubscribeFragment or its subclasses can attach, because inject casts this to it.
 */
public abstract class Hilt_TracxPlusSubscribeFragment extends Fragment implements GeneratedComponentManager<Object> {
    public FragmentContextWrapper fragmentContextWrapper;
    /**
     * Set from the base context when the wrapper is built, and read by getContext afterwards.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the second call adds nothing.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The first check is lock-free and the second is under the lock; together they build one
        // manager even if threads race.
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
        // Before the first attach the flag is false and the base context is null, so callers get
        // null and must handle it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeContextWrapper();
        return fragmentContextWrapper;
    }

    public final void initializeContextWrapper() {
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Read once; a later base context does not change it.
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
        // First attach: the wrapper is null, so the condition is true. Reattach to the same
        // activity: true. Reattach to a different activity: false.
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
        // Whichever overloads run, and in whatever order, the result is one wrapper and one
        // injection.
        inject();
    }

    public final void inject() {
        if (!injected) {
            // Marking before the work keeps a throwing provider from running again on a later
            // attach.
            injected = true;
            TracxPlusSubscribeFragmentComponent component = (TracxPlusSubscribeFragmentComponent) generatedComponent();
            TracxPlusSubscribeFragment fragment = (TracxPlusSubscribeFragment) this;
            // The fragment component is cast to ApplicationComponentImpl to reach the
            // application-wide component that holds the providers.
            ApplicationComponent applicationComponent = ((ApplicationComponentImpl) component).applicationComponent;
            // Assigned directly, so this instance is not obtained through ViewModelProvider or the
            // factory above.
            fragment.viewModel = (TracxPlusSubscribeViewModel) applicationComponent.tracxPlusSubscribeViewModelProvider.get();
            fragment.analytics = ApplicationComponent.createHelper(applicationComponent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater on each call so views inflated for this fragment resolve their
        // context through it.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
