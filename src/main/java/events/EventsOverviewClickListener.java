/*
 * Click handler for the events overview screen. On each click it reads the fragment's navigation
 * controller and navigates to a destination built with a number chosen by type.
 */
package events;

import android.view.View;

import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment;

import kotlin.reflect.KProperty;

import androidx.navigation.NavController;

import profile.ProfileUtils;

/**
 * Click listener shared by views of {@link EventsOverviewFragment}; {@code type} selects the value
 * passed when building the destination.
 */
public final class EventsOverviewClickListener implements View.OnClickListener {

    public final int type;

    public EventsOverviewClickListener(EventsOverviewFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final EventsOverviewFragment fragment;

    @Override
    public final void onClick(View view) {
        // A type of 0 passes 6 to androidx.camera.core.c_2.e. Any other value, such as 1 or -1,
        // passes 3.
        switch (this.type) {
            case 0:
                EventsOverviewFragment fragment = this.fragment;
                KProperty<?>[] properties = EventsOverviewFragment.delegatedProperties;
                // navController.getValue() is read at click time, not at construction, so the
                // controller is fetched only when a click happens.
                ProfileUtils.navigate((NavController) fragment.navController.getValue(), androidx.camera.core.c_2.e(null, 6));
                return;
            default:
                EventsOverviewFragment owner = this.fragment;
                KProperty<?>[] delegates = EventsOverviewFragment.delegatedProperties;
                ProfileUtils.navigate((NavController) owner.navController.getValue(), androidx.camera.core.c_2.e(null, 3));
                return;
        }
    }
}
