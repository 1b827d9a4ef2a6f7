package app.di;

import analytics.AnalyticsTracker;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Provider;

import nu.veldezo.event_core.data.model.StartupState;

/**
 * The singleton component's SwitchingProvider: builds binding id of the application component.
 * ApplicationComponent names each id after the readers' provide...Provider names; an id whose
 * class is not in the app yet has no case.
 */
public final class IndexedProvider implements Provider<Object> {
    public final ApplicationComponent singletonComponent;
    public final int id;

    public IndexedProvider(ApplicationComponent singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
      switch (id) {
        case 0: // @ApplicationContext Context
        return singletonComponent.otherModule.context;

        case 7: // analytics.AnalyticsTracker
        return new AnalyticsTracker();

        case 13: // Moshi
        return new Moshi.Builder().add(StartupState.Companion.getJsonAdapterFactory()).add(new KotlinJsonAdapterFactory()).build();

        default: throw new AssertionError(id);
      }
    }
}
