/*
 * Supplies WeatherForecastBottomSheet with a component and a wrapped context on top of
 * EventBaseBottomSheetFragment. generatedComponent creates the FragmentComponentManager on demand.
 * Both onAttach overloads wrap the context before resolving the component as
 * WeatherForecastComponent, and getContext and the layout inflater expose FragmentContextWrapper
 * objects tied to this fragment. The injected flag is shared by the two attach paths, so the
 * component lookup and casts happen once per instance.
 */
package nu.veldezo.event_core.feature.weather;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import forecast.WeatherForecastComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment;

public abstract class Hilt_WeatherForecastBottomSheet extends EventBaseBottomSheetFragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextValid;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_WeatherForecastBottomSheet() {
        // Passes the same constructor value as Hilt_WeatherAlertDetailBottomSheet.
        super(2131558615);
    }

    @Override
    public final Object generatedComponent() {
        // Fast path without locking once the manager exists; only the first callers contend for
        // componentLock.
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
            // Once contextValid is true it stays true, so from then on this branch never returns
            // null, even after the host context is gone.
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
            contextValid = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base class runs first, so the superclass's attach work is done before the wrapper
        // and component are set up.
        super.onAttach(context);
        initComponentContext();
        // The flag is set before the lookup, so a failing cast below still leaves the instance
        // marked as injected.
        if (!injected) {
            injected = true;
            WeatherForecastComponent component = (WeatherForecastComponent) generatedComponent();
            WeatherForecastBottomSheet fragment = (WeatherForecastBottomSheet) this;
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
        // Captured before initComponentContext, so a first attach with no wrapper yet satisfies
        // the condition.
        FragmentContextWrapper contextWrapper = componentContext;
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            WeatherForecastComponent component = (WeatherForecastComponent) generatedComponent();
            WeatherForecastBottomSheet fragment = (WeatherForecastBottomSheet) this;
            component.getClass();
        }
    }
}
