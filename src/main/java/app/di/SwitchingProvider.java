/*
 * Builds one object per call for a numbered binding. Each SwitchingProvider is tied to an id when
 * it is constructed, and get() switches on that id to run the matching constructor. Dependencies
 * come from three places: per-component values on componentImpl such as savedStateHandle,
 * providers on singletonComponent whose get() results are passed straight in, and helper objects
 * such as ScreenTracker that are constructed inline on every call. Every case ends in a new
 * expression and nothing is stored, so two get() calls with the same id return two distinct
 * objects. An id with no case ends in an AssertionError.
 */
package app.di;

import app.event.participant.ParticipantViewModel;

import participants.ParticipantLoadState;
import participants.ThemeRepositoryProvider;

import app.tasks2.NotificationChannelFactory;

import notification.JsonConverterFactory;
import notification.NotificationState;

import profile.ProfileViewModelFactory;

import recap.PurchaseUpdater;
import recap.RaceRecapState;

import auth.AuthFlowController;

import ui.elevation.BroadcastReceiverHandler;
import ui.elevation.ParticipantLookupState;

import app.tracking.TrackingViewModel;

import worker.WorkerFactory;

import push.PushMessageHandler;

import search.SearchRepository;

import app.lambdas.ClipboardHelper;
import app.lambdas.LocaleManager;
import app.lambdas.GpsViewModel;
import app.lambdas.HandleLambda;
import app.lambdas.ProfileLambda;
import app.lambdas.ProfileStateLambda;
import app.lambdas.SimpleLambda;

import update.UpdateChecker;

import app.event.lambdas.EventListViewModel;

import app.home.HomeViewModel;
import ranking.RankingViewModel;
import ranking.ReviewDialogFactory;

import app.main.tasks.StartupViewModel;

import article.ArticleLoader;
import article.bottomsheet.ArticleBottomSheetViewModel;

import articlelist.ArticleListViewModel;

import circuitbreaker.CircuitBreakerViewModel;

import app.coroutines.CoroutineDataSource;
import app.coroutines.ScreenTracker;

import pool.ObjectPoolFactory;

import intro.OnboardingViewModelFactory;

import appcontext.AppContextProvider;

import contact.ContactInfoLoader;

import country.CountryLoader;

import emptystate.EmptyStateProvider;

import events.EventsLoader;

import sync.SyncHandler;

import crash.CrashLogger;

import cache.ParticipantCache;

import session.SessionManager;
import startup.StartupRepository;

import selfie.SelfieSource;
import selfie.SelfieViewModel;

import nu.veldezo.event_core.feature.share_result.ShareResultViewModel;

import preferences.SettingsViewModel;

import createprofile.CreateProfileState;

import helper.CoroutineHelper;

import logging.LoggerProvider;

import app.ui2.MoshiViewModel;

import navigation.NavigationHelper;

import racesync.RaceSyncHandler;

import timeline.TimelineRepository;

import results.ResultHandler;

import dranetro.TracxPlusViewModel;

import timer.SimpleTimer;

import dispatch.DispatcherProvider;

import app.filters.FilterViewModel;

import nu.veldezo.event_core.feature.route.RouteMapViewModel;

import content.ContentLoader;

import runner.ThreadRunner;

import feed.ContentHandler;

import upload.SelfieUploader;

import settings.appearance.AppearanceViewModel;

import profiles.ProfileLoader;

import format.FormatterFactory;

import config.SettingsLoader;

import defaults.DefaultsProvider;

import app.event.settings.EventSettingsViewModel;

import timersync.TimerSyncHandler;
import timersync.TimerSyncState;

import state.ProfileState;

import app.event.EventViewModel;

import app.onboarding.OnboardingViewModel;

import subscribe.TracxPlusSubscribeViewModel;

import ui.weather.WeatherAlertsViewModel;

import dagger.internal.Provider;

/**
 * Implements Provider<Object>, so callers receive an untyped Object and must cast it to the type
 * that matches the id they chose. A wrong id gives an object of the wrong class and the cast fails
 * at the caller, not here.
 */
public final class SwitchingProvider implements Provider<Object> {

    /**
     * Source of most dependencies, read through its provide...Provider fields; each of those get()
     * calls runs again on every call to this class's get().
     */
    public final ApplicationComponent singletonComponent;

    /**
     * Supplies savedStateHandle and, through applicationComponent, the analytics endpoints that
     * feed every ScreenTracker, SelfieSource and AnalyticsTracker built below. Every object this
     * instance creates that takes a handle receives the value the field holds at that moment.
     */
    public final ComponentImpl componentImpl;

    /**
     * Fixed for the life of this instance and selects the single case that get() runs; only 0
     * through 71 have cases.
     */
    public final int id;

    /**
     * Stores the three values without checks, so a null component or an out-of-range id is only
     * noticed when get() runs and dereferences it or reaches the default branch.
     */
    public SwitchingProvider(ApplicationComponent singletonComponent, ComponentImpl componentImpl, int id) {
      this.singletonComponent = singletonComponent;
      this.componentImpl = componentImpl;
      this.id = id;
    }

    /**
     * Java evaluates constructor arguments left to right, so the provider get() calls in a case
     * run in the order written. If one of them throws, the later ones are not called and no object
     * is returned.
     */
    @Override
    public final Object get() {
      // The case numbers are contiguous from 0 to 71, so each id in that range maps to exactly one
      // constructor and each case returns directly without falling through.
      switch (id) {
        // Combines the handle from componentImpl, two providers from singletonComponent and a new
        // ScreenTracker built from the endpoints reached through
        // componentImpl.applicationComponent. Most later cases follow the same pattern.
        case 0: // article.bottomsheet.ArticleBottomSheetViewModel 
        return new ArticleBottomSheetViewModel(componentImpl.savedStateHandle, singletonComponent.provideArticleRepositoryProvider.get(), singletonComponent.provideInAppPaymentsApiProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 14));

        // The only dependency is a fresh ScreenTracker. Its int argument differs from case to case
        // (16 here, 17 in case 6, 19 in case 10), so a copied case must keep its own number.
        case 1: // circuitbreaker.CircuitBreakerViewModel 
        return new CircuitBreakerViewModel(new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 16));

        // The (byte) cast is needed because Java does not narrow an int literal to byte in a
        // method or constructor argument. Case 44 builds an identical ObjectPoolFactory, but each
        // get() creates its own instance, so the two are never shared.
        case 2: // notification.JsonConverterFactory 
        return new JsonConverterFactory(new ObjectPoolFactory(2, (byte) 0));

        // The Application comes from a static call to AppContextProvider.provideApplication on the
        // context in otherModule rather than from a provider field. That call runs again on every
        // get() for this id.
        case 3: // intro.OnboardingViewModelFactory 
        return new OnboardingViewModelFactory(componentImpl.savedStateHandle, AppContextProvider.provideApplication(singletonComponent.otherModule.context), singletonComponent.provideNetworkClientProvider.get());

        case 4: // notification.NotificationState 
        // Takes four positional arguments, and three of them are repository or client providers.
        // Reordering them would only compile if the types differ, so check the constructor before
        // changing the order.
        return new NotificationState(componentImpl.savedStateHandle, singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get());

        case 5: // profile.ProfileViewModelFactory 
        return new ProfileViewModelFactory(componentImpl.savedStateHandle, singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRankingRepositoryProvider.get());

        case 6: // contact.ContactInfoLoader 
        // Mixes one repository provider with a new ScreenTracker, the same two-source pattern used
        // by cases 14, 19, 23 and 36 to 38.
        return new ContactInfoLoader(singletonComponent.provideContactRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 17));

        case 7: // country.CountryLoader 
        // Depends on a single singleton provider and on nothing from componentImpl, so the object
        // does not see the saved state handle.
        return new CountryLoader(singletonComponent.provideCountryRepositoryProvider.get());

        case 8: // ui.elevation.ParticipantLookupState 
        // Reads both the auth session source and the network client, in that order, after the
        // handle.
        return new ParticipantLookupState(componentImpl.savedStateHandle, singletonComponent.provideAuthSessionSourceProvider.get(), singletonComponent.provideNetworkClientProvider.get());

        case 9: // emptystate.EmptyStateProvider 
        // Needs nothing from either component, so this case cannot fail on a missing dependency;
        // the same holds for cases 31, 43, 55, 57 and 59.
        return new EmptyStateProvider();

        case 10: // search.SearchRepository 
        // Four arguments; the ScreenTracker is last and is built after the three providers have
        // been read.
        return new SearchRepository(singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 19));

        case 11: // article.ArticleLoader 
        return new ArticleLoader(singletonComponent.provideEventFilterRepositoryProvider.get());

        case 12: // articlelist.ArticleListViewModel 
        // Shares the content and event-filter providers with case 13 but also receives the handle,
        // which case 13 does not.
        return new ArticleListViewModel(componentImpl.savedStateHandle, singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideEventFilterRepositoryProvider.get());

        case 13: // app.event.lambdas.EventListViewModel 
        return new EventListViewModel(singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideEventFilterRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 22));

        case 14: // events.EventsLoader 
        return new EventsLoader(singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideProfileRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 23));

        case 15: // app.home.HomeViewModel 
        // Takes eight positional arguments, seven from singletonComponent and a ScreenTracker
        // last, making it one of the widest constructors here together with cases 20, 27, 65 and
        // 67.
        return new HomeViewModel(singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideContactRepositoryProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideLocalDataSourceProvider.get(), singletonComponent.provideNotificationsRepositoryProvider.get(), singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideWeatherRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 26));

        case 16: // participants.ParticipantLoadState 
        // The ScreenTracker int here is 5, distinct from the values passed in the neighbouring
        // cases.
        return new ParticipantLoadState(singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideProfileRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 5));

        case 17: // sync.SyncHandler 
        return new SyncHandler(singletonComponent.provideNetworkClientProvider.get());

        case 18: // crash.CrashLogger 
        return new CrashLogger(singletonComponent.provideAnalyticsTrackerProvider.get());

        case 19: // cache.ParticipantCache 
        return new ParticipantCache(singletonComponent.provideNetworkClientProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 29));

        case 20: // app.tracking.ParticipantViewModel 
        // The fully qualified name is required because the simple name ParticipantViewModel is
        // already imported from app.event.participant for case 27. Three RaceRecapState objects
        // are built with 1, 2 and 0, then two PurchaseUpdater objects with 1 and 0. They are
        // positional, so swapping any two changes which instance fills which parameter. Their
        // dependencies come through componentImpl.applicationComponent, while the first three
        // arguments come from singletonComponent.
        return new app.tracking.ParticipantViewModel(singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideCrashReporterProvider.get(), new RaceRecapState(componentImpl.applicationComponent.provideLivePassingRepositoryProvider.get(), componentImpl.applicationComponent.provideCrashReporterProvider.get(), componentImpl.applicationComponent.provideNetworkClientProvider.get(), componentImpl.applicationComponent.provideProfileRepositoryProvider.get(), 1), new RaceRecapState(componentImpl.applicationComponent.provideLivePassingRepositoryProvider.get(), componentImpl.applicationComponent.provideCrashReporterProvider.get(), componentImpl.applicationComponent.provideNetworkClientProvider.get(), componentImpl.applicationComponent.provideProfileRepositoryProvider.get(), 2), new RaceRecapState(componentImpl.applicationComponent.provideLivePassingRepositoryProvider.get(), componentImpl.applicationComponent.provideCrashReporterProvider.get(), componentImpl.applicationComponent.provideNetworkClientProvider.get(), componentImpl.applicationComponent.provideProfileRepositoryProvider.get(), 0), new PurchaseUpdater(componentImpl.applicationComponent.provideCrashReporterProvider.get(), componentImpl.applicationComponent.provideNetworkClientProvider.get(), 1), new PurchaseUpdater(componentImpl.applicationComponent.provideCrashReporterProvider.get(), componentImpl.applicationComponent.provideNetworkClientProvider.get(), 0), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 15));

        case 21: // app.main.tasks.StartupViewModel 
        // Arguments are positional. SessionManager, StartupRepository and AnalyticsTracker are built
        // fresh (the types StartupViewModel takes). The remaining dependencies are read from
        // singletonComponent.
        return new StartupViewModel(AppContextProvider.provideApplication(singletonComponent.otherModule.context), componentImpl.savedStateHandle, singletonComponent.provideAccountManagerProvider.get(), singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideNotificationsRepositoryProvider.get(), singletonComponent.provideSettingsRepositoryProvider.get(), singletonComponent.provideCrashReporterProvider.get(), singletonComponent.provideSupabaseAuthStateProvider.get(), singletonComponent.provideGpsPingRepositoryProvider.get(), new SessionManager(), new StartupRepository(), singletonComponent.provideThreadPoolProvider.get(), new app.tracking.AnalyticsTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get()));

        case 22: // nu.veldezo.event_core.feature.share_result.ShareResultViewModel 
        // SelfieSource receives a different int per case: 2 here and 0 in case 54.
        return new ShareResultViewModel(AppContextProvider.provideApplication(singletonComponent.otherModule.context), componentImpl.savedStateHandle, singletonComponent.provideProfileRepositoryProvider.get(), new SelfieSource(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 2));

        case 23: // app.coroutines.CoroutineDataSource 
        // Passes 0 as the ScreenTracker int, the lowest value used in this switch.
        return new CoroutineDataSource(singletonComponent.provideNotificationsRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 0));

        case 24: // preferences.SettingsViewModel 
        return new SettingsViewModel(componentImpl.savedStateHandle, singletonComponent.provideSettingsRepositoryProvider.get());

        case 25: // createprofile.CreateProfileState 
        return new CreateProfileState(singletonComponent.provideSettingsRepositoryProvider.get());

        case 26: // helper.CoroutineHelper 
        return new CoroutineHelper(new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 2));

        case 27: // app.event.participant.ParticipantViewModel 
        // A new LoggerProvider is built for each instance rather than read from a component, and
        // the ScreenTracker sits in the fifth position rather than last.
        return new ParticipantViewModel(componentImpl.savedStateHandle, AppContextProvider.provideApplication(singletonComponent.otherModule.context), singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 4), singletonComponent.provideInAppPaymentsApiProvider.get(), singletonComponent.provideLivePassingRepositoryProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideGpsPingRepositoryProvider.get(), new LoggerProvider());

        case 28: // app.ui2.MoshiViewModel 
        // Receives the thread pool provider first and the tracker second.
        return new MoshiViewModel(singletonComponent.provideThreadPoolProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 20));

        case 29: // app.lambdas.HandleLambda 
        // Needs only the saved state handle, so the result depends on componentImpl alone.
        return new HandleLambda(componentImpl.savedStateHandle);

        case 30: // app.lambdas.ProfileLambda 
        return new ProfileLambda(componentImpl.savedStateHandle, singletonComponent.provideProfileRepositoryProvider.get());

        case 31: // app.lambdas.SimpleLambda 
        return new SimpleLambda();

        case 32: // app.lambdas.ProfileStateLambda 
        // Has the same argument list as case 30, handle then profile repository, yet builds a
        // different class; the id alone decides which.
        return new ProfileStateLambda(componentImpl.savedStateHandle, singletonComponent.provideProfileRepositoryProvider.get());

        case 33: // app.lambdas.ClipboardHelper 
        // Passes 3 as the ScreenTracker int, the same value passed in case 56.
        return new ClipboardHelper(new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 3));

        case 34: // app.lambdas.LocaleManager 
        return new LocaleManager(componentImpl.savedStateHandle, singletonComponent.provideProfileRepositoryProvider.get());

        case 35: // app.lambdas.GpsViewModel 
        // Uses two singleton providers and no handle or tracker.
        return new GpsViewModel(singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideSettingsRepositoryProvider.get());

        case 36: // update.UpdateChecker 
        return new UpdateChecker(singletonComponent.provideProfileRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 21));

        case 37: // push.PushMessageHandler 
        return new PushMessageHandler(singletonComponent.provideProfileRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 18));

        case 38: // navigation.NavigationHelper 
        return new NavigationHelper(singletonComponent.provideRaceRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 24));

        case 39: // racesync.RaceSyncHandler 
        // Shares the argument shape of case 41: handle first, race repository second.
        return new RaceSyncHandler(componentImpl.savedStateHandle, singletonComponent.provideRaceRepositoryProvider.get());

        case 40: // timeline.TimelineRepository 
        return new TimelineRepository(singletonComponent.provideNetworkClientProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 25));

        case 41: // results.ResultHandler 
        return new ResultHandler(componentImpl.savedStateHandle, singletonComponent.provideRaceRepositoryProvider.get());

        case 42: // dranetro.TracxPlusViewModel 
        // Takes its context from provideContextProvider, unlike the cases that call
        // AppContextProvider.provideApplication or read otherModule.context directly. Case 68 uses
        // the same source.
        return new TracxPlusViewModel(componentImpl.savedStateHandle, singletonComponent.provideContextProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideInAppPaymentsApiProvider.get());

        case 43: // timer.SimpleTimer 
        return new SimpleTimer();

        case 44: // auth.AuthFlowController 
        // Builds DispatcherProvider with 15 and a separate ObjectPoolFactory inline, so neither is
        // shared with other objects.
        return new AuthFlowController(componentImpl.savedStateHandle, singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideLivePassingRepositoryProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), new DispatcherProvider(15), new ObjectPoolFactory(2, (byte) 0));

        case 45: // app.filters.FilterViewModel 
        // Uses the ranking repository together with a tracker built with 28.
        return new FilterViewModel(singletonComponent.provideRankingRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 28));

        case 46: // ranking.RankingViewModel 
        // Combines the handle with race and ranking repositories, the same pair that case 52 uses
        // without a handle.
        return new RankingViewModel(componentImpl.savedStateHandle, singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideRankingRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 27));

        case 47: // live.LiveDataHandler 
        // Constructs a RouteMapViewModel and passes the raw otherModule.context rather than the
        // result of provideApplication. Its ScreenTracker int of 15 matches cases 20 and 67.
        return new RouteMapViewModel(componentImpl.savedStateHandle, singletonComponent.otherModule.context, singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideWeatherRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 15));

        case 48: // content.ContentLoader 
        return new ContentLoader(singletonComponent.provideContentRepositoryProvider.get());

        case 49: // runner.ThreadRunner 
        // Reads the network client before the thread pool, matching the constructor's positional
        // order.
        return new ThreadRunner(singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideThreadPoolProvider.get());

        case 50: // feed.ContentHandler 
        return new ContentHandler(singletonComponent.provideContentRepositoryProvider.get());

        case 51: // participants.ThemeRepositoryProvider 
        return new ThemeRepositoryProvider(singletonComponent.provideNetworkClientProvider.get());

        case 52: // ranking.ReviewDialogFactory 
        // Ranking repository precedes race repository here, which is the opposite of the order in
        // case 46.
        return new ReviewDialogFactory(singletonComponent.provideRankingRepositoryProvider.get(), singletonComponent.provideRaceRepositoryProvider.get());

        case 53: // upload.SelfieUploader 
        return new SelfieUploader(singletonComponent.provideSelfieRepositoryProvider.get());

        case 54: // selfie.SelfieViewModel 
        // Builds SelfieSource with the endpoints reached through
        // componentImpl.applicationComponent.
        return new SelfieViewModel(singletonComponent.provideSelfieRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), new SelfieSource(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 0));

        case 55: // settings.appearance.AppearanceViewModel 
        return new AppearanceViewModel();

        case 56: // profiles.ProfileLoader 
        // Passes 3 as the ScreenTracker int, the same value passed in case 33.
        return new ProfileLoader(singletonComponent.provideProfileRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 3));

        case 57: // format.FormatterFactory 
        return new FormatterFactory();

        case 58: // config.SettingsLoader 
        return new SettingsLoader(singletonComponent.provideProfileRepositoryProvider.get());

        case 59: // defaults.DefaultsProvider 
        return new DefaultsProvider();

        case 60: // app.event.settings.EventSettingsViewModel 
        // Combines the profile and settings repositories with a tracker built with 1.
        return new EventSettingsViewModel(singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideSettingsRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 1));

        case 61: // app.tasks2.NotificationChannelFactory 
        // Seven arguments, ending with the log writer provider; like case 65 it both reads the
        // handle and resolves the Application.
        return new NotificationChannelFactory(componentImpl.savedStateHandle, AppContextProvider.provideApplication(singletonComponent.otherModule.context), singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideLogWriterProvider.get());

        case 62: // timersync.TimerSyncState 
        return new TimerSyncState(singletonComponent.provideLocalDataSourceProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 8));

        case 63: // timersync.TimerSyncHandler 
        // Differs from case 62 by also taking the handle and by passing 7 instead of 8 to its
        // tracker.
        return new TimerSyncHandler(componentImpl.savedStateHandle, singletonComponent.provideLocalDataSourceProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 7));

        case 64: // state.ProfileState 
        // The only case that reads provideFileStorageProvider.
        return new ProfileState(singletonComponent.provideFileStorageProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 9));

        case 65: // app.event.EventViewModel 
        // Eleven positional arguments. The payment client and the in-app payments API are separate
        // providers, so neither may stand in for the other.
        return new EventViewModel(componentImpl.savedStateHandle, AppContextProvider.provideApplication(singletonComponent.otherModule.context), singletonComponent.providePaymentClientProvider.get(), singletonComponent.provideContentRepositoryProvider.get(), singletonComponent.provideLogWriterProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideNotificationsRepositoryProvider.get(), singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideSettingsRepositoryProvider.get(), singletonComponent.provideInAppPaymentsApiProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 10));

        case 66: // ui.elevation.BroadcastReceiverHandler 
        // Receives the raw otherModule.context, as cases 47 and 67 do, plus the notification
        // provider that only this case uses.
        return new BroadcastReceiverHandler(singletonComponent.otherModule.context, singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideNotificationProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 13));

        case 67: // app.tracking.TrackingViewModel 
        // Builds a fresh LoggerProvider, as case 27 does, and a ScreenTracker with 15 as its final
        // argument.
        return new TrackingViewModel(componentImpl.savedStateHandle, singletonComponent.otherModule.context, singletonComponent.provideProfileRepositoryProvider.get(), singletonComponent.provideNetworkClientProvider.get(), singletonComponent.provideRaceRepositoryProvider.get(), singletonComponent.provideLivePassingRepositoryProvider.get(), singletonComponent.provideWeatherRepositoryProvider.get(), new LoggerProvider(), singletonComponent.provideAuthSessionSourceProvider.get(), singletonComponent.provideGpsPingRepositoryProvider.get(), new ScreenTracker(componentImpl.applicationComponent.provideAnalyticsEndpointsProvider.get(), 15));

        case 68: // app.onboarding.OnboardingViewModel 
        return new OnboardingViewModel(singletonComponent.provideContextProvider.get());

        case 69: // subscribe.TracxPlusSubscribeViewModel 
        // The second argument comes from a static factory on ApplicationComponent given
        // singletonComponent, and that factory call runs on every get() for this id.
        return new TracxPlusSubscribeViewModel(singletonComponent.provideSubscriptionManagerProvider.get(), ApplicationComponent.createHelper(singletonComponent));

        case 70: // ui.weather.WeatherAlertsViewModel 
        // Takes the handle and the weather repository, the same pair that case 71 combines with
        // the Application.
        return new WeatherAlertsViewModel(componentImpl.savedStateHandle, singletonComponent.provideWeatherRepositoryProvider.get());

        case 71: // worker.WorkerFactory 
        // Resolves the Application the same way as case 3, then adds the weather repository.
        return new WorkerFactory(componentImpl.savedStateHandle, AppContextProvider.provideApplication(singletonComponent.otherModule.context), singletonComponent.provideWeatherRepositoryProvider.get());

        // Reached for any id outside 0 to 71. For example, an instance built with 72 throws an
        // AssertionError whose message is 72, and nothing is constructed.
        default: throw new AssertionError(id);
      }
    }
}
