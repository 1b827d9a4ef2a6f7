/*
 * Supplies the dependency plumbing for the fragment that shows participant_detail_before.
 * Attaching builds a context wrapper through inject, and getContext then returns that wrapper in
 * place of the host context, while the inflater is cloned onto a wrapper of its own. The component
 * manager is made on the first generatedComponent call, and view models use the factory from
 * getDefaultViewModelProviderFactory.
 */
package nu.veldezo.event_core.feature.participant_detail.before;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;


import android.app.Activity;
import nu.veldezo.event_core.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

/**
 * Base for ParticipantDetailBeforeFragment. It keeps one component manager per fragment, gives out a context
 * wrapper built on the host context, and lets the injection block run only once per instance.
 */
public abstract class Hilt_ParticipantDetailBeforeFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by inject, then returned by every later getContext call.
     */
    public FragmentContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built; true lets getContext return the
     * wrapper while the fragment has no host context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so a manager set under the lock is seen by callers that read it without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // The repeat check inside the lock keeps two callers that both saw null from making two
        // managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = c_2.s(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public Hilt_ParticipantDetailBeforeFragment() {
        // Fragment's constructor takes the layout id, and its default onCreateView inflates it.
        super(R.layout.participant_detail_before);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before inject: it is null on a first attach, so the condition holds; on a later
        // attach, for example to activity B after A, the wrapper's activity is A and the condition
        // is false.
        FragmentContextWrapper contextWrapper = this.componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
        }
    }
}
