/*
 * Hilt builder for activity components: activity() stores the activity and returns this same
 * builder so the calls can be chained, then build() creates a MapKeyProvider from the application
 * component and the ProviderHolder given at construction.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the activity component (MapKeyProvider) under an activity-retained component. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final ProviderHolder providerHolder;
    public Activity activity;

    public ActivityCBuilder(ApplicationComponent applicationComponent, ProviderHolder providerHolder) {
        this.applicationComponent = applicationComponent;
        this.providerHolder = providerHolder;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Each call returns a new MapKeyProvider.
        return new MapKeyProvider(applicationComponent, providerHolder);
    }
}
