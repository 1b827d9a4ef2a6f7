/*
 * Gives WeatherAlertDetailBottomSheet its component plumbing over EventBaseBottomSheetFragment: a
 * lazily created FragmentComponentManager, one FragmentContextWrapper kept for getContext, and a
 * new wrapper on each call for the layout inflater. The first onAttach overload to find injected
 * false wraps the context, fetches the component and casts it to WeatherAlertComponent, and casts
 * this instance to WeatherAlertDetailBottomSheet. getDefaultViewModelProviderFactory passes the
 * superclass factory, together with this fragment, to x1_2.n and returns its result.
 */
package nu.veldezo.event_core.feature.weather.weather_alert;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import weatheralert.WeatherAlertComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_WeatherAlertDetailBottomSheet extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextValid;
    /**
     * Being volatile, and guarded by componentLock, lets generatedComponent build this at most
     * once even when several threads call it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads and never reset, so an instance that is detached and
     * re-attached is not injected again.
     */
    public boolean injected = false;

    public Hilt_WeatherAlertDetailBottomSheet() {
        super(2131558615);
    }

    @Override
    public final Object generatedComponent() {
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
            // Reads the host context again rather than the wrapper, so the value reflects the
            // unwrapped context.
            contextValid = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            WeatherAlertComponent component = (WeatherAlertComponent) generatedComponent();
            WeatherAlertDetailBottomSheet fragment = (WeatherAlertDetailBottomSheet) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater flater = super.onGetLayoutInflater(savedInstanceState);
        return flater.cloneInContext(new FragmentContextWrapper(flater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // Holds when no wrapper exists yet or when FragmentComponentManager.findActivity resolves
        // the stored wrapper to this same activity; the message is passed alongside it.
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            WeatherAlertComponent component = (WeatherAlertComponent) generatedComponent();
            WeatherAlertDetailBottomSheet fragment = (WeatherAlertDetailBottomSheet) this;
            component.getClass();
        }
    }
}
