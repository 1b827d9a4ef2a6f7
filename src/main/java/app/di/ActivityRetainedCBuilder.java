/*
 * Hilt builder for activity-retained components: savedStateHandleHolder() stores the holder and
 * returns this same builder so the calls can be chained, and build() then creates a ProviderHolder
 * from the application component given at construction.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity-retained component (ProviderHolder) under the application component. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final ApplicationComponent applicationComponent;
    /**
     * Null until savedStateHandleHolder() is called; the builder keeps whatever value was set most
     * recently.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each call returns a new ProviderHolder.
        return new ProviderHolder(applicationComponent);
    }
}
