/*
 * Implements the activity graph interfaces and entry points, keeping the application component, a
 * ProviderHolder and a reference to itself. fragmentComponentBuilder starts a FragmentCBuilder
 * from the application component and this object. createKeyMap builds a fixed map from class-name
 * strings to Boolean.TRUE. Nothing is cached: each call to either method builds a new object, and
 * all three fields are final.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.s_2;

import components.ActivityGraph;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import components.ActivityServices;

import graph.FragmentGraphFactory;

import launch.LaunchActivityEntryPoint;

import main.HostActivityEntryPoint;

import maps.ObjectPoolFactory;

import markers.ComponentMarker;

public final class MapKeyProvider implements ActivityGraph, ActivityServices, FragmentGraphFactory, ComponentMarker, HostActivityEntryPoint, LaunchActivityEntryPoint {

    /**
     * Always this same object, assigned first in the constructor. It is what
     * fragmentComponentBuilder passes on.
     */
    public final MapKeyProvider mapKeyProvider;
    public final ApplicationComponent applicationComponent;
    public final ProviderHolder providerHolder;

    /**
     * Takes the same two values, the application component and a ProviderHolder, that
     * ProviderHolder.activityComponentBuilder hands to each ActivityCBuilder.
     */
    public MapKeyProvider(ApplicationComponent appContext, ProviderHolder providerHolder) {

        this.mapKeyProvider = this;
        this.applicationComponent = appContext;
        this.providerHolder = providerHolder;
    }

    /**
     * Builds the map of lookup keys, each flagged {@code TRUE}.
     */
    public final dagger.internal.b_2 createKeyMap() {
        // 0x48 is 72, which matches the number of put calls below. Adding or removing a key means
        // updating this figure and the capacity passed to ObjectPoolFactory together.
        s_2.c(0x48, "expectedSize");
        ObjectPoolFactory builder = new ObjectPoolFactory(0x48);

        // Keys are fully qualified class names written as plain strings. Every value is
        // Boolean.TRUE, so the only information in the map is which names are present.
        builder.put("article.bottomsheet.ArticleBottomSheetViewModel", (Boolean.TRUE));
        builder.put("circuitbreaker.CircuitBreakerViewModel", (Boolean.TRUE));
        builder.put("notification.JsonConverterFactory", (Boolean.TRUE));
        builder.put("intro.OnboardingViewModelFactory", (Boolean.TRUE));
        builder.put("notification.NotificationState", (Boolean.TRUE));
        builder.put("profile.ProfileViewModelFactory", (Boolean.TRUE));
        builder.put("contact.ContactInfoLoader", (Boolean.TRUE));
        builder.put("country.CountryLoader", (Boolean.TRUE));
        builder.put("ui.elevation.ParticipantLookupState", (Boolean.TRUE));
        builder.put("emptystate.EmptyStateProvider", (Boolean.TRUE));
        builder.put("search.SearchRepository", (Boolean.TRUE));
        builder.put("article.ArticleLoader", (Boolean.TRUE));
        builder.put("articlelist.ArticleListViewModel", (Boolean.TRUE));
        builder.put("app.event.lambdas.EventListViewModel", (Boolean.TRUE));
        builder.put("events.EventsLoader", (Boolean.TRUE));
        builder.put("app.home.HomeViewModel", (Boolean.TRUE));
        builder.put("participants.ParticipantLoadState", (Boolean.TRUE));
        builder.put("sync.SyncHandler", (Boolean.TRUE));
        builder.put("crash.CrashLogger", (Boolean.TRUE));
        builder.put("cache.ParticipantCache", (Boolean.TRUE));
        builder.put("app.tracking.ParticipantViewModel", (Boolean.TRUE));
        builder.put("app.main.tasks.StartupViewModel", (Boolean.TRUE));
        builder.put("nu.veldezo.event_core.feature.share_result.ShareResultViewModel", (Boolean.TRUE));
        builder.put("app.coroutines.CoroutineDataSource", (Boolean.TRUE));
        builder.put("preferences.SettingsViewModel", (Boolean.TRUE));
        builder.put("createprofile.CreateProfileState", (Boolean.TRUE));
        builder.put("helper.CoroutineHelper", (Boolean.TRUE));
        builder.put("app.event.participant.ParticipantViewModel", (Boolean.TRUE));
        builder.put("app.ui2.MoshiViewModel", (Boolean.TRUE));
        builder.put("app.lambdas.HandleLambda", (Boolean.TRUE));
        builder.put("app.lambdas.ProfileLambda", (Boolean.TRUE));
        builder.put("app.lambdas.SimpleLambda", (Boolean.TRUE));
        builder.put("app.lambdas.ProfileStateLambda", (Boolean.TRUE));
        builder.put("app.lambdas.ClipboardHelper", (Boolean.TRUE));
        builder.put("app.lambdas.LocaleManager", (Boolean.TRUE));
        builder.put("app.lambdas.GpsViewModel", (Boolean.TRUE));
        builder.put("update.UpdateChecker", (Boolean.TRUE));
        builder.put("push.PushMessageHandler", (Boolean.TRUE));
        builder.put("navigation.NavigationHelper", (Boolean.TRUE));
        builder.put("racesync.RaceSyncHandler", (Boolean.TRUE));
        builder.put("timeline.TimelineRepository", (Boolean.TRUE));
        builder.put("results.ResultHandler", (Boolean.TRUE));
        builder.put("dranetro.TracxPlusViewModel", (Boolean.TRUE));
        builder.put("timer.SimpleTimer", (Boolean.TRUE));
        builder.put("auth.AuthFlowController", (Boolean.TRUE));
        builder.put("app.filters.FilterViewModel", (Boolean.TRUE));
        builder.put("ranking.RankingViewModel", (Boolean.TRUE));
        builder.put("nu.veldezo.event_core.feature.route.RouteMapViewModel", (Boolean.TRUE));
        builder.put("content.ContentLoader", (Boolean.TRUE));
        builder.put("runner.ThreadRunner", (Boolean.TRUE));
        builder.put("feed.ContentHandler", (Boolean.TRUE));
        builder.put("participants.ThemeRepositoryProvider", (Boolean.TRUE));
        builder.put("ranking.ReviewDialogFactory", (Boolean.TRUE));
        builder.put("upload.SelfieUploader", (Boolean.TRUE));
        builder.put("selfie.SelfieViewModel", (Boolean.TRUE));
        builder.put("settings.appearance.AppearanceViewModel", (Boolean.TRUE));
        builder.put("profiles.ProfileLoader", (Boolean.TRUE));
        builder.put("format.FormatterFactory", (Boolean.TRUE));
        builder.put("config.SettingsLoader", (Boolean.TRUE));
        builder.put("defaults.DefaultsProvider", (Boolean.TRUE));
        builder.put("app.event.settings.EventSettingsViewModel", (Boolean.TRUE));
        builder.put("app.tasks2.NotificationChannelFactory", (Boolean.TRUE));
        builder.put("timersync.TimerSyncState", (Boolean.TRUE));
        builder.put("timersync.TimerSyncHandler", (Boolean.TRUE));
        builder.put("state.ProfileState", (Boolean.TRUE));
        builder.put("app.event.EventViewModel", (Boolean.TRUE));
        builder.put("ui.elevation.BroadcastReceiverHandler", (Boolean.TRUE));
        builder.put("app.tracking.TrackingViewModel", (Boolean.TRUE));
        builder.put("app.onboarding.OnboardingViewModel", (Boolean.TRUE));
        builder.put("subscribe.TracxPlusSubscribeViewModel", (Boolean.TRUE));
        builder.put("ui.weather.WeatherAlertsViewModel", (Boolean.TRUE));
        builder.put("worker.WorkerFactory", (Boolean.TRUE));

        // build produces an ImmutableMap, which is wrapped in dagger.internal.b_2 and returned. A
        // new map is built on every call.
        ImmutableMap keys = builder.build();
        return new dagger.internal.b_2(keys);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call creates a new builder from the application component and this object's
        // self-reference.
        return new FragmentCBuilder(applicationComponent, mapKeyProvider);
    }
}
