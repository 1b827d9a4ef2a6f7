/*
 * Prepares TrackingMapFragment for use: it lazily creates a component manager, wraps the host
 * context once, and on the first attach resolves the component and gives the fragment a
 * ScreenTracker. The tracker is built from a provider of the application component. Either
 * onAttach overload can do this setup, and the injected flag ensures the tracker is assigned only
 * once. In both overloads initComponentContext runs before the component is requested.
 */
package nu.veldezo.event_core.feature.tracking;

import app.coroutines.ScreenTracker;

import managers.FragmentComponentManager;
import managers.FragmentContextWrapper;

import components.GeneratedComponentManager;

import trackingmap.TrackingMapComponent;
import app.di.ApplicationComponentImpl;
import nu.veldezo.shared.analytics.Analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.x1_2;

public abstract class Hilt_TrackingMapFragment extends Fragment implements GeneratedComponentManager {
    public FragmentContextWrapper componentContext;
    public boolean contextValid;
    /**
     * Created at most once, through the double-checked block in generatedComponent; componentLock
     * serialises that creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TrackingMapFragment() {
        super(2131558613);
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
        // Null only when the host context is absent and contextValid is false, which includes
        // every call before the first wrapping.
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
        // The wrapping runs once: the wrapper holds the host context seen at that moment, and
        // contextValid keeps the result c_2.s gave for it then.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            contextValid = c_2.s(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            TrackingMapComponent trackingMapComponent = (TrackingMapComponent) generatedComponent();
            TrackingMapFragment trackingMapFragment = (TrackingMapFragment) this;


            // The component is cast to ApplicationComponentImpl to reach applicationComponent's
            // provider; a component of another class makes this cast throw ClassCastException.
            ApplicationComponentImpl impl = (ApplicationComponentImpl) trackingMapComponent;
            // The provider's object is cast to Analytics and passed with 15 to ScreenTracker, and
            // the result is stored in the fragment's viewModelHolder field.
            trackingMapFragment.viewModelHolder = new ScreenTracker((Analytics) impl.applicationComponent.provideApplicationContextProvider.get(), 15);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater flater = getLayoutInflater(savedInstanceState);
        return flater.cloneInContext(new FragmentContextWrapper(flater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentContext;
        // contextWrapper is read before initComponentContext, so the condition is true on the
        // first attach; on a later attach it holds only if the wrapper's activity is the activity
        // now given.
        androidx.camera.core.c_2.i(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            TrackingMapComponent trackingMapComponent = (TrackingMapComponent) generatedComponent();
            TrackingMapFragment trackingMapFragment = (TrackingMapFragment) this;


            ApplicationComponentImpl impl = (ApplicationComponentImpl) trackingMapComponent;
            trackingMapFragment.viewModelHolder = new ScreenTracker((Analytics) impl.applicationComponent.provideApplicationContextProvider.get(), 15);

        }
    }
}
