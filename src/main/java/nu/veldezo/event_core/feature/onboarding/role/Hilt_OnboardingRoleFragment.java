/*
 * Connects the onboarding role fragment to a generated component. generatedComponent builds a
 * single FragmentComponentManager on first use. getContext and onGetLayoutInflater expose a
 * FragmentContextWrapper around the host context, and the default ViewModel factory is routed
 * through x1_2.n. On attach the wrapper is created first, then a flag-guarded block casts the
 * component to OnboardingRoleFactory and this instance to OnboardingRoleFragment.
 */
package nu.veldezo.event_core.feature.onboarding.role;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import roles.OnboardingRoleFactory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_OnboardingRoleFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextValid;
    /**
     * Written once under componentLock and volatile, so unlocked readers in generatedComponent see
     * the finished object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_OnboardingRoleFragment() {
        super(2131558549);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        // Every call after the first goes to the same manager instance.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextValid) {
            return null;
        } else {
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory Fragment would use by default is handed, with this fragment, to x1_2.n, and
        // that result is returned instead.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // A null wrapper is the only trigger; contextValid is computed alongside it from c_2.s on
        // the base context.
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
            OnboardingRoleFactory roleFactory = (OnboardingRoleFactory) this.generatedComponent();
            // These casts fail with ClassCastException when the component does not implement
            // OnboardingRoleFactory or the subclass is another type.
            OnboardingRoleFragment fragment = (OnboardingRoleFragment) this;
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
        // False only when a wrapper already exists and resolves to a different activity object
        // than the one attaching.
        if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }

        androidx.camera.core.c_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // This reuses any existing wrapper, so the activity check above must come first.
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            OnboardingRoleFactory roleFactory = (OnboardingRoleFactory) this.generatedComponent();
            OnboardingRoleFragment fragment = (OnboardingRoleFragment) this;
        }
    }
}
