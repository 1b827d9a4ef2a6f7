/*
 * Sets up a learn-more fragment with its dependency component, a wrapped context and its analytics
 * field before it is used. generatedComponent builds one FragmentComponentManager per instance on
 * first demand. The attach callbacks first create componentContext. Then, once per instance, they
 * read the component as TracxPlusLearnMoreInjector and ApplicationComponentImpl to fill analytics
 * on the TracxPlusLearnMoreFragment subclass. getContext and onGetLayoutInflater give callers
 * FragmentContextWrapper objects tied to this fragment instead of the plain host context.
 */
package nu.veldezo.event_core.feature.plus.subscribe.learnmore;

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

import onboarding.TracxPlusLearnMoreInjector;
import di.ComponentProvisions;
import app.di.ApplicationComponentImpl;

public abstract class Hilt_TracxPlusLearnMoreFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile so that a thread which sees this field non-null without taking the lock also sees
     * the fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;
    public final Object componentManagerLock;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the inner check stops two racing
        // threads from each creating one.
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
        // Without a host context this returns null. The exception is when an earlier attach set
        // disableGetContextFix; then the wrapper kept from that attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return x1_2.n(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = c_2.s(super.getContext());
        }
    }

    public Hilt_TracxPlusLearnMoreFragment() {
        componentManager = null;
        componentContext = null;
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) calls onAttach(Activity) when the host has an activity. That
        // override therefore usually injects first, and the injected check below then skips.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TracxPlusLearnMoreInjector injector = (TracxPlusLearnMoreInjector) generatedComponent();
            ((TracxPlusLearnMoreFragment) this).analytics = ComponentProvisions.provide(((ApplicationComponentImpl) injector).applicationComponent);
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
        // The condition holds on the first attach, when componentContext is still null, and on a
        // re-attach whose wrapper resolves to this same activity. Attaching to another activity
        // makes it false.
        androidx.camera.core.c_2.i(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            TracxPlusLearnMoreInjector injector = (TracxPlusLearnMoreInjector) generatedComponent();
            ((TracxPlusLearnMoreFragment) this).analytics = ComponentProvisions.provide(((ApplicationComponentImpl) injector).applicationComponent);
        }
    }
}
