package com.google.android.gms.internal.measurement

import app.event.lambdas.EventListViewModel
import article.ArticleLoader
import app.home.HomeViewModel
import app.filters.FilterViewModel
import article.bottomsheet.ArticleBottomSheetViewModel
import events.EventsLoader
import ranking.RankingViewModel
import search.SearchRepository
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import nu.veldezo.event_core.data.model.Participant
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutines.ScreenTracker
import app.di.ApplicationComponent
import app.data.repository.RaceRepository
import app.event.EventViewModel
import app.data.repository.GpsPingRepository
import app.data.repository.LivePassingRepository
import app.data.repository.ProfileRepository
import app.event.participant.ParticipantViewModel
import logging.LoggerProvider
import nu.veldezo.shared.analytics.Analytics
import payments.InAppPaymentsApi
import repository.ParticipantsRepository
import app.jalnorex.JalnoRexViewModel
import app.event.settings.EventSettingsViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import app.lambdas.GpsViewModel
import circuitbreaker.CircuitBreakerViewModel
import country.CountryLoader
import createprofile.CreateProfileState
import contact.ContactInfoLoader
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dranetro.TracxPlusViewModel
import compare.CompareViewModel
import upload.SelfieUploader
import app.data.repository.SelfieRepository
import comparewith.CompareWithViewModel
import compareto.CompareToViewModel
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel
import selfie.SelfieSource
import replay.RaceReplayViewModel
import androidx.lifecycle.SavedStateHandle
import nu.veldezo.event_core.feature.route.RouteMapViewModel
import timersync.TimerSyncHandler
import timetable.TimetableViewModel
import setup.ProfileSetupNotificationsViewModel
import setup.ProfileSetupRoleViewModel
import startnumber.StartNumberViewModel
import profileqr.ProfileQrViewModel
import profilesetup.ProfileSetupImageViewModel
import timersync.TimerSyncState
import user.UserViewModel
import ui.weather.WeatherAlertsViewModel
import worker.WorkerFactory

/** R8-merged helpers: [n] is Hilt's fragment view-model factory (DefaultViewModelFactories.getFragmentFactory). */
object x1_2 {
    /**
     * Hilt builds a fragment's view models through the graph's ViewModel component (app.lifecycle.ViewModelFactory2),
     * falling back to [delegate]. Until that component is in the build, the screens' view models are built here from
     * the singleton bindings, each as its SwitchingProvider case does; every other one by [delegate].
     */
    @JvmStatic
    fun n(fragment: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // A fragment's factory, or (factories.ViewModelFactories.forActivity) an activity's
            val application = (fragment as? Fragment)?.requireActivity()?.application ?: (fragment as android.app.Activity).application
            val component = (application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
            // events2: the followers/following lists, saved events, explore, the race list and event detail sheets
            if (modelClass == nu.veldezo.event_core.feature.followers.FollowersViewModel::class.java) return nu.veldezo.event_core.feature.followers.FollowersViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.following.FollowingViewModel::class.java) return nu.veldezo.event_core.feature.following.FollowingViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel::class.java) return nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel(component.provideContentRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.explore.ExploreViewModel::class.java) return nu.veldezo.event_core.feature.explore.ExploreViewModel(component.provideContactRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 24)) as T
            if (modelClass == nu.veldezo.event_core.feature.race_list.RaceListViewModel::class.java) return nu.veldezo.event_core.feature.race_list.RaceListViewModel(component.provideRaceRepositoryProvider.get()) as T
            if (modelClass == nu.veldezo.event_core.feature.event_detail.EventDetailViewModel::class.java) return nu.veldezo.event_core.feature.event_detail.EventDetailViewModel(extras.createSavedStateHandle(), component.provideContentRepositoryProvider.get()) as T
            // The shortcut screens' view models (SwitchingProvider cases 62, 63).
            if (modelClass == TimerSyncState::class.java) {
                return TimerSyncState(component.provideLocalDataSourceProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 8)) as T
            }
            if (modelClass == TimerSyncHandler::class.java) {
                return TimerSyncHandler(extras.createSavedStateHandle(), component.provideLocalDataSourceProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 7)) as T
            }
            if (modelClass == GpsViewModel::class.java) {
                return GpsViewModel(component.provideProfileRepositoryProvider.get(), component.provideSettingsRepositoryProvider.get()) as T
            }
            // SwitchingProvider case 15: the home
            if (modelClass == HomeViewModel::class.java) return HomeViewModel(component.provideContentRepositoryProvider.get(), component.provideContactRepositoryProvider.get(), component.provideRaceRepositoryProvider.get(), component.provideLocalDataSourceProvider.get(), component.provideNotificationsRepositoryProvider.get(), component.provideProfileRepositoryProvider.get(), component.provideWeatherRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 26)) as T
            // SwitchingProvider case 14: the events overview
            if (modelClass == EventsLoader::class.java) {
                return EventsLoader(component.provideContentRepositoryProvider.get(), component.provideProfileRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 23)) as T
            }
            // SwitchingProvider case 25 (onboarding create profile)
            if (modelClass == CreateProfileState::class.java) return CreateProfileState(component.provideSettingsRepositoryProvider.get()) as T
            // The profile screens' view model, over the graph's ProfileRepository (as MainActivity builds it)
            if (modelClass == UserViewModel::class.java) return UserViewModel(component.provideProfileRepositoryProvider.get()) as T
            // SwitchingProvider case 60; the settings' edit-profile screens
            if (modelClass == EventSettingsViewModel::class.java) return EventSettingsViewModel(component.provideProfileRepositoryProvider.get(), component.provideSettingsRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 1)) as T
            if (modelClass == SettingsEditProfileViewModel::class.java) return SettingsEditProfileViewModel(component.provideProfileRepositoryProvider.get()) as T
            // SwitchingProvider case 0: the article sheet
            if (modelClass == ArticleBottomSheetViewModel::class.java) return ArticleBottomSheetViewModel(extras.createSavedStateHandle(), component.provideArticleRepositoryProvider.get(), component.provideInAppPaymentsApiProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 14)) as T
            // SwitchingProvider case 6
            if (modelClass == ContactInfoLoader::class.java) return ContactInfoLoader(component.provideContactRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 17)) as T
            // The weather sheets' view models (SwitchingProvider cases 70, 71).
            if (modelClass == WeatherAlertsViewModel::class.java) {
                return WeatherAlertsViewModel(extras.createSavedStateHandle(), component.provideWeatherRepositoryProvider.get()) as T
            }
            // SwitchingProvider case 20: the user's own participant and GPS session
            if (modelClass == app.tracking.ParticipantViewModel::class.java) {
                val participants = component.provideNetworkClientProvider.get<repository.ParticipantsRepository>()
                val tracking = component.provideCrashReporterProvider.get<repository.GpsLiveTrackingRepository>()
                val recapState = { kind: Int -> recap.RaceRecapState(component.provideLivePassingRepositoryProvider.get(), tracking, participants, component.provideProfileRepositoryProvider.get(), kind) }
                return app.tracking.ParticipantViewModel(
                    participants, component.provideRaceRepositoryProvider.get(), tracking, recapState(1), recapState(2), recapState(0),
                    recap.PurchaseUpdater(tracking, participants, 1), recap.PurchaseUpdater(tracking, participants, 0),
                    ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 15),
                ) as T
            }
            // SwitchingProvider case 67: the tracking map
            if (modelClass == app.tracking.TrackingViewModel::class.java) {
                return app.tracking.TrackingViewModel(
                    extras.createSavedStateHandle(), application, component.provideProfileRepositoryProvider.get(),
                    component.provideNetworkClientProvider.get(), component.provideRaceRepositoryProvider.get(),
                    component.provideLivePassingRepositoryProvider.get(), component.provideWeatherRepositoryProvider.get(),
                    logging.LoggerProvider(), component.provideAuthSessionSourceProvider.get(),
                    component.provideGpsPingRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 15),
                ) as T
            }
            if (modelClass == WorkerFactory::class.java) {
                return WorkerFactory(extras.createSavedStateHandle(), application, component.provideWeatherRepositoryProvider.get()) as T
            }
            // SwitchingProvider case 10: the event search
            if (modelClass == SearchRepository::class.java) {
                return SearchRepository(component.provideContentRepositoryProvider.get(), component.provideNetworkClientProvider.get(), component.provideRaceRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 19)) as T
            }
            // SwitchingProvider cases 45, 46: the rankings
            if (modelClass == FilterViewModel::class.java) {
                return FilterViewModel(component.provideRankingRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 28)) as T
            }
            if (modelClass == RankingViewModel::class.java) {
                return RankingViewModel(extras.createSavedStateHandle(), component.provideRaceRepositoryProvider.get(), component.provideRankingRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 27)) as T
            }
            // The profile setup's role and notification steps, over the graph's ProfileRepository
            if (modelClass == ProfileSetupRoleViewModel::class.java) return ProfileSetupRoleViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == setup.ProfileSetupPrivacyViewModel::class.java) return setup.ProfileSetupPrivacyViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == ProfileSetupNotificationsViewModel::class.java) return ProfileSetupNotificationsViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == StartNumberViewModel::class.java) return StartNumberViewModel(component.provideProfileRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 11)) as T
            if (modelClass == scanqr.ScanQrViewModel::class.java) return scanqr.ScanQrViewModel(component.provideNetworkClientProvider.get() as ParticipantsRepository) as T
            if (modelClass == ProfileQrViewModel::class.java) return ProfileQrViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 12)) as T
            // SwitchingProvider case 7
            if (modelClass == CountryLoader::class.java) return CountryLoader(component.provideCountryRepositoryProvider.get()) as T
            if (modelClass == ProfileSetupImageViewModel::class.java) return ProfileSetupImageViewModel(component.provideProfileRepositoryProvider.get()) as T
            // SwitchingProvider case 27: the participant sheet's
            if (modelClass == ParticipantViewModel::class.java) {
                return ParticipantViewModel(
                    extras.createSavedStateHandle(), application, component.provideProfileRepositoryProvider.get() as ProfileRepository,
                    component.provideNetworkClientProvider.get() as ParticipantsRepository, ScreenTracker(component.provideAnalyticsEndpointsProvider.get() as Analytics, 4),
                    component.provideInAppPaymentsApiProvider.get() as InAppPaymentsApi, component.provideLivePassingRepositoryProvider.get() as LivePassingRepository,
                    component.provideRaceRepositoryProvider.get() as RaceRepository, component.provideGpsPingRepositoryProvider.get() as GpsPingRepository, LoggerProvider(),
                ) as T
            }
            // SwitchingProvider case 1
            if (modelClass == CircuitBreakerViewModel::class.java) return CircuitBreakerViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 16)) as T
            if (modelClass == JalnoRexViewModel::class.java) return JalnoRexViewModel(extras.createSavedStateHandle(), component.provideRaceRepositoryProvider.get<RaceRepository>()) as T
            if (modelClass == TimetableViewModel::class.java) return TimetableViewModel(component.provideRaceRepositoryProvider.get<RaceRepository>()) as T
            // SwitchingProvider case 42 (dranetro.PremiumViewModel, the same constructor); compare and replay check through it too
            fun tracxPlus(handle: SavedStateHandle) = TracxPlusViewModel(handle, application,
                component.provideNetworkClientProvider.get() as ParticipantsRepository, component.provideRaceRepositoryProvider.get() as RaceRepository,
                component.provideInAppPaymentsApiProvider.get() as InAppPaymentsApi)
            if (modelClass == TracxPlusViewModel::class.java) return tracxPlus(extras.createSavedStateHandle()) as T
            // The compare screen: its participants, behind the Tracx+ check of case 42's view model
            if (modelClass == CompareViewModel::class.java) {
                val handle = extras.createSavedStateHandle()
                return CompareViewModel(handle, tracxPlus(handle), network.ApiClient.participantApi) as T
            }
            if (modelClass == RouteMapViewModel::class.java) return RouteMapViewModel(extras.createSavedStateHandle(), component.otherModule.context, component.provideProfileRepositoryProvider.get(), component.provideNetworkClientProvider.get(), component.provideRaceRepositoryProvider.get<RaceRepository>(), component.provideWeatherRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 15)) as T
            // The race replay: its passings, behind the same check for the replayed participant
            if (modelClass == RaceReplayViewModel::class.java) {
                val handle = extras.createSavedStateHandle()
                val tracxPlus = tracxPlus(SavedStateHandle(mapOf("participantId" to handle.get<Long>("userId"))))
                return RaceReplayViewModel(handle, tracxPlus, network.ApiClient.tracxPlusApi) as T
            }
            // The share result (SwitchingProvider case 22, share.ShareViewModel's bindings, with the application for its image)
            if (modelClass == ShareResultViewModel::class.java) {
                return ShareResultViewModel(application, extras.createSavedStateHandle(), component.provideProfileRepositoryProvider.get() as ProfileRepository,
                    SelfieSource(component.provideAnalyticsEndpointsProvider.get() as nu.veldezo.shared.analytics.Analytics, 2)) as T
            }
            // The compare-with search and the compare-to lists
            if (modelClass == CompareWithViewModel::class.java) return CompareWithViewModel(extras.createSavedStateHandle(), network.ApiClient.tracxPlusApi) as T
            if (modelClass == CompareToViewModel::class.java) {
                return CompareToViewModel(extras.createSavedStateHandle(), network.ApiClient.tracxPlusApi, component.provideNetworkClientProvider.get() as ParticipantsRepository) as T
            }
            // SwitchingProvider case 53: the selfie action sheet's
            // the events list and its filter sheet (SwitchingProvider's EventListViewModel and ArticleLoader cases)
            if (modelClass == EventListViewModel::class.java) return EventListViewModel(component.provideContentRepositoryProvider.get(), component.provideEventFilterRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 22)) as T
            if (modelClass == nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel::class.java) return nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel(component.provideContentRepositoryProvider.get(), component.provideEventFilterRepositoryProvider.get()) as T
            if (modelClass == ArticleLoader::class.java) return ArticleLoader(component.provideEventFilterRepositoryProvider.get()) as T
            if (modelClass == SelfieUploader::class.java) return SelfieUploader(component.provideSelfieRepositoryProvider.get() as SelfieRepository) as T
            if (modelClass != EventViewModel::class.java) return delegate.create(modelClass, extras)
            return EventViewModel(
                extras.createSavedStateHandle(), application, component.providePaymentClientProvider.get(),
                component.provideContentRepositoryProvider.get(), component.provideLogWriterProvider.get(),
                component.provideNetworkClientProvider.get(), component.provideNotificationsRepositoryProvider.get(),
                component.provideProfileRepositoryProvider.get(), component.provideSettingsRepositoryProvider.get(),
                component.provideInAppPaymentsApiProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 10),
            ) as T
        }
    }

    /** A participant's map marker: a disc of [color], [radiusDp] in radius, with the participant's initials in white. */
    @JvmStatic
    fun p(participant: Participant, context: Context, color: Int, radiusDp: Float): Bitmap {
        val radius = radiusDp * context.resources.displayMetrics.density
        val bitmap = Bitmap.createBitmap((radius * 2).toInt().coerceAtLeast(1), (radius * 2).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = radius }
        canvas.drawText(participant.initials(), radius, radius - (text.descent() + text.ascent()) / 2, text)
        return bitmap
    }

    /** A participant's marker for the tracking map: [size] px across times [scale]; variant 0 in the event's colour, others grey. */
    @JvmStatic
    fun p(participant: Participant, context: Context, size: Int, scale: Float, variant: Int): android.graphics.drawable.Drawable {
        val color = if (variant == 0) app.session.SessionInfo.themeColor() else Color.GRAY
        val radiusDp = size * scale / 2 / context.resources.displayMetrics.density
        return android.graphics.drawable.BitmapDrawable(context.resources, p(participant, context, color, radiusDp))
    }
}
