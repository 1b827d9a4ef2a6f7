/*
 * One class serves many bindings: get() picks what to build from the id fixed at construction.
 * Most ids construct a new repository on each get() call, wiring it to API objects from
 * ApiClient.INSTANCE and to DAOs from the app database. A few return the application context, a
 * value derived from it, or a shared object. The database is built by id 33 and read back through
 * the component's provider33 field, so every DAO-backed id depends on that field yielding an
 * AppDatabase. Ids without a case end in an AssertionError.
 */
package app.di;

import androidx.room.Room;

import app.data.local.AppDatabase;
import app.data.repository.ArticleRepository;
import app.data.repository.ContactRepository;
import app.data.repository.CountryRepository;
import app.data.repository.EventFilterRepository;
import app.data.repository.GpsPingRepository;
import app.data.repository.LivePassingRepository;
import app.data.repository.LocalDataSource;
import app.data.repository.NotificationsRepository;
import app.data.repository.ProfileRepository;
import app.data.repository.RaceRepository;
import app.data.repository.RankingRepository;
import app.data.repository.SelfieRepository;
import app.data.repository.SettingsRepository;
import app.data.repository.WeatherRepository;

import androidx.core.app.NotificationManagerCompat;

import app.ui.fragment.ElevationRepository;

import auth.SupabaseAuthenticationRepository;

import billing.Billing;

import bridge.EventConfigBridge;

import config.ConfigBridge;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Provider;

import network.ApiClient;

import nu.veldezo.event_core.data.model.ListUpdate;
import nu.veldezo.event_core.data.model.StartupState;
import nu.veldezo.shared.analytics.Analytics;

import repository.EventRepository;
import repository.GpsLiveTrackingRepository;
import repository.ParticipantsRepository;
import repository.PushTokenRepository;
import repository.TimelineRepository;
import subscribe.TracxPlusSubscribeViewModel;

/**
 * The singleton component's SwitchingProvider: builds binding id of the application component.
 * ApplicationComponent names each id after the readers' provide...Provider names; the type is the
 * one the view models take in that place (their labels often differ). An id whose class is not in
 * the app yet has no case.
 */
public final class IndexedProvider implements Provider<Object> {
    /**
     * The owning component: its otherModule.context supplies the Context for ids 0, 21, 26, 30 and
     * 33, and its provider fields are read back for the database and, in id 32, for billing.
     */
    public final ApplicationComponent singletonComponent;
    /**
     * Set once and read by every get() call, so one instance always yields the same binding.
     */
    public final int id;

    public IndexedProvider(ApplicationComponent singletonComponent, int id) {
        this.singletonComponent = singletonComponent;
        this.id = id;
    }

    @Override
    public final Object get() {
      // Case order does not matter because Java dispatches on the value, which is why 14 can sit
      // before 13 and 20 before 15.
      switch (id) {
        case 0: // @ApplicationContext Context
        return singletonComponent.otherModule.context;

        case 1: // provideNetworkClient
        return new ParticipantsRepository(database().participantDao());

        case 2: // provideProfileRepository
        return new ProfileRepository(database().profileStore());

        case 3: // provideRaceRepository
        // database() is called three times here; whether the three DAOs share one database depends
        // on provider33 returning the same instance each time.
        return new RaceRepository(ApiClient.INSTANCE.getRaceApi(), database().raceDao(), database().poiCacheDao(), database().participantDao());

        case 4: // provideContentRepository
        return new EventRepository(database().eventDao());

        case 5: // provideCrashReporter
        return new GpsLiveTrackingRepository(database().gpsSessionDao(), database().gpsPingDao());

        case 6: // provideSettingsRepository
        return new SettingsRepository(ApiClient.INSTANCE.getSettingsApi(), database().anonymousSettingsDao());

        case 7: // the analytics service (analytics.AnalyticsTracker; the endpoints of the screen trackers)
        return new Analytics();

        case 8: // provideLivePassingRepository
        return new LivePassingRepository(database().livePassingDao());

        case 9: // provideWeatherRepository
        return new WeatherRepository(ApiClient.INSTANCE.getWeatherKitApi(), database().weatherDao());

        case 10: // provideRankingRepository
        return new RankingRepository(ApiClient.INSTANCE.getRankingApi(), database().rankingsDao(), database().rankingsCacheDao(), database().rankingFilterDao(), database().participantDao());

        case 11: // provideNotificationsRepository
        return new NotificationsRepository();

        case 12: // provideInAppPaymentsApi
        // Unlike the other API cases, this returns the API object itself rather than a repository
        // wrapping it.
        return ApiClient.INSTANCE.getInAppPaymentsApi();

        case 14: // provideLogWriter: the timeline's repository (EventViewModel's)
        return new TimelineRepository();

        case 13: // Moshi
        // Moshi tries adapters in the order added, so the date, time and duration adapters and the
        // three model factories take precedence over KotlinJsonAdapterFactory, whose reflection
        // handles any remaining Kotlin class; a new Moshi is built on every call.
        return new Moshi.Builder().add(converter.ZonedDateTimeJsonAdapter.INSTANCE).add(converter.LocalDateJsonAdapter.INSTANCE).add(converter.DurationJsonAdapter.INSTANCE).add(StartupState.Companion.getJsonAdapterFactory()).add(ListUpdate.Companion.getJsonAdapterFactory()).add(nu.veldezo.event_core.data.model.Notification.Companion.getJsonAdapterFactory()).add(new KotlinJsonAdapterFactory()).build();

        case 20: // providePaymentClient: EventViewModel's EventConfigBridge
        return new EventConfigBridge();

        case 15: // provideLocalDataSource
        return new LocalDataSource(ApiClient.INSTANCE.getShortcutApi(), database().shortcutDao(), database().eventShortcutDao());

        case 16: // provideGpsPingRepository
        return new GpsPingRepository();

        case 17: // provideEventFilterRepository
        return new EventFilterRepository(database().eventFilterDao());

        case 18: // provideContactRepository
        return new ContactRepository(ApiClient.INSTANCE.getContactApi(), database().contactInfoDao());

        case 19: // provideSelfieRepository
        return new SelfieRepository(ApiClient.INSTANCE.getSelfieApi());

        case 21: // provideFileStorage: the app's files directory
        // Returns a java.io.File for the app's private files directory, read from the context at
        // each call.
        return singletonComponent.otherModule.context.getFilesDir();

        case 22: // provideAuthSessionSource
        return new ElevationRepository(database().elevationDao());

        case 24: // provideSupabaseAuthState
        return new SupabaseAuthenticationRepository();

        case 25: // provideSubscriptionManager: Play Billing
        // The shared Billing object rather than a new instance, so every request for this id sees
        // the same billing state.
        return Billing.INSTANCE;

        case 26: // provideNotification
        // Wraps the application context's notification service; otherModule.context must be set
        // before the first call.
        return NotificationManagerCompat.from(singletonComponent.otherModule.context);

        case 27: // provideCountryRepository
        return new CountryRepository(ApiClient.INSTANCE.getCountryApi());

        case 28: // provideArticleRepository
        return new ArticleRepository(ApiClient.INSTANCE.getArticleApi(), database().articleDao());

        case 29: // provideAccountManager
        return new PushTokenRepository();

        case 30: // timelineRepository: TimelineFragment's config bridge
        return new ConfigBridge(singletonComponent.otherModule.context);

        case 32: // tracxPlusSubscribeViewModel: the subscribe screen's, over billing and its screen tracker
        // Billing comes from the component's provideSubscriptionManagerProvider and is cast, so
        // that provider must yield a Billing or this throws ClassCastException; the second
        // argument is built by ApplicationComponent.createHelper.
        return new TracxPlusSubscribeViewModel((Billing) singletonComponent.provideSubscriptionManagerProvider.get(), ApplicationComponent.createHelper(singletonComponent));

        case 33: // the app's Room database, on the application context
        // Room opens event_core.db in the context's database directory; each build() makes a new
        // AppDatabase object, so sharing one depends on how the component holds its provider for
        // this id.
        return Room.databaseBuilder(singletonComponent.otherModule.context, AppDatabase.class, "event_core.db").build();

        // Ids 23 and 31, and any other id without a case, throw here with the id as the message,
        // so a wrong id fails on the first get() instead of returning null.
        default: throw new AssertionError(id);
      }
    }

    private AppDatabase database() {
        // Every DAO case goes through here: the cast assumes provider33 yields an AppDatabase, and
        // each call asks provider33 again rather than keeping a reference.
        return (AppDatabase) singletonComponent.provider33.get();
    }
}
