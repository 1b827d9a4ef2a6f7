/*
 * Connects the notifications fragment to a generated component. It lazily builds one
 * FragmentComponentManager per instance and gives out a FragmentContextWrapper around the host
 * context, both from getContext and from cloned layout inflaters. The default ViewModel factory is
 * routed through x1_2.n. Each onAttach overload creates the wrapper first, then runs a one-time
 * block that casts the generated component and this instance to the screen's types.
 */
package nu.veldezo.event_core.feature.notifications;

import app.coroutines.NotificationsFragmentEntryPoint;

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

public abstract class Hilt_NotificationsFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the casts, so the attach block runs at most once per instance, whichever overload
     * reaches it first.
     */
    public boolean injected = false;

    public Hilt_NotificationsFragment() {
        super(2131558545);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock: the volatile field lets later calls skip the lock,
        // and the inner check stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextValid is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextValid) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The first wrapper is kept even if the base context later changes, so onAttach(Activity)
        // compares activities before calling this.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextValid = c_2.s(super.getContext());
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            NotificationsFragmentEntryPoint entryPoint = (NotificationsFragmentEntryPoint) this.generatedComponent();
            // A ClassCastException here shows a mismatched component or subclass on first attach.
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }

        // This check comes before initContextWrapper, because that call would quietly keep a
        // wrapper bound to an earlier activity.
        androidx.camera.core.c_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            NotificationsFragmentEntryPoint entryPoint = (NotificationsFragmentEntryPoint) this.generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }
}
