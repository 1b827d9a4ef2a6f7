/*
 * Gives a screen fragment access to a dependency component and a wrapped context. On attach,
 * initComponentManager builds one FragmentContextWrapper around the base context, and getContext
 * returns that wrapper from then on. generatedComponent lazily builds a FragmentComponentManager
 * and returns its component. The attach step casts that component to this screen's entry-point
 * type once, guarded by injected. Both onAttach overloads share this state, so whichever runs
 * first does the setup and the other finds it done.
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

import app.lambdas.ProfileSetupStartNumberFragmentEntryPoint;

public abstract class Hilt_ProfileSetupStartNumberFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Assigned only right after componentManager is created, so when it is true the wrapper
     * already exists and getContext can return it even once the base context is null.
     */
    public boolean disableGetContextFix;
    public FragmentContextWrapper componentManager;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed manager
     * rather than a partly built one.
     */
    public volatile FragmentComponentManager componentSupplier;
    public final Object componentManagerLock;
    public boolean injected;

    /**
     * Hands a fixed int to the Fragment constructor; the lock is created here because
     * generatedComponent may synchronize on it as soon as the object exists.
     */
    public Hilt_ProfileSetupStartNumberFragment() {
        super(2131558564);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, the unlocked read skips the lock. If
        // two threads both see null, the second read inside the lock lets only the first one build
        // a manager.
        if (this.componentSupplier == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentSupplier == null) {
                    this.componentSupplier = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentSupplier.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach while the flag is false, this returns null rather than
        // building a wrapper around a null base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory and this fragment go to x1_2.n, and its result is used as the
        // default view-model factory.
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            ProfileSetupStartNumberFragmentEntryPoint entryPoint = (ProfileSetupStartNumberFragmentEntryPoint) generatedComponent();
            ProfileSetupStartNumberFragment fragment = (ProfileSetupStartNumberFragment) this;
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        // Each call creates a new wrapper, separate from componentManager, so views inflated
        // through the cloned inflater get this fragment's wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper fragmentContextWrapper = this.componentManager;
        // The condition holds on the first attach, when no wrapper exists yet, or when the stored
        // wrapper's activity is the one now attaching; componentManager is never cleared, so
        // attaching later to a different activity makes it false.
        androidx.camera.core.c_2.i(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; the component and this fragment are only type-checked.
            ProfileSetupStartNumberFragmentEntryPoint entryPoint = (ProfileSetupStartNumberFragmentEntryPoint) generatedComponent();
            ProfileSetupStartNumberFragment fragment = (ProfileSetupStartNumberFragment) this;
            entryPoint.getClass();
        }
    }
}
