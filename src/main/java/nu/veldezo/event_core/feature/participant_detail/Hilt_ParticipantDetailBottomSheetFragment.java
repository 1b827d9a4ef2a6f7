/*
 * Connects the participant-detail bottom sheet to a generated component. A
 * FragmentComponentManager is created lazily under a lock. The host context is wrapped once in a
 * FragmentContextWrapper, which getContext returns and cloned inflaters use, and the default
 * ViewModel factory goes through x1_2.n. Both attach overloads build the wrapper and then call
 * injectIfNecessary, which sets the fragment's analytics field once per instance from the
 * application component.
 */
package nu.veldezo.event_core.feature.participant_detail;

import app.coroutines.ScreenTracker;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import app.event.participant.ParticipantDetailEntryPoint;

import app.di.ApplicationComponentImpl;

import nu.veldezo.shared.analytics.Analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_ParticipantDetailBottomSheetFragment extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper contextWrapper;
    public boolean contextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ParticipantDetailBottomSheetFragment() {
        super(2131558550);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile read avoids locking after the first call, and the
        // inner check keeps racing threads to one manager.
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
        // Returns null only if there is no base context and contextValid is false; otherwise the
        // wrapper is returned, built on demand.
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

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Starts from the base class inflater and clones it, so the original keeps its context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.contextValid = c_2.s(super.getContext());
        }

    }

    /**
     * Guarded by injected, so the analytics field is assigned once even when both attach overloads
     * reach it.
     */
    public final void injectIfNecessary() {
        if (!this.injected) {
            this.injected = true;
            ParticipantDetailEntryPoint entryPoint = (ParticipantDetailEntryPoint) this.generatedComponent();
            ParticipantDetailBottomSheetFragment fragment = (ParticipantDetailBottomSheetFragment) this;
            // Casting the entry point to ApplicationComponentImpl reaches the analytics provider;
            // a component of another type throws ClassCastException here.
            ApplicationComponentImpl component = (ApplicationComponentImpl) entryPoint;
            // A new ScreenTracker is built from the provider's Analytics and the fixed argument 4,
            // then stored on the subclass field.
            fragment.analytics = new ScreenTracker((Analytics) component.applicationComponent.provideAnalyticsEndpointsProvider.get(), 4);
        }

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

        // Runs before initContextWrapper, because that call would keep a wrapper tied to an
        // earlier activity.
        androidx.camera.core.c_2.i(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNecessary();
    }
}
