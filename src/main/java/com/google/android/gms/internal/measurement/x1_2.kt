package com.google.android.gms.internal.measurement

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.coroutines.ScreenTracker
import app.di.ApplicationComponent
import app.event.EventViewModel
import app.lambdas.GpsViewModel
import circuitbreaker.CircuitBreakerViewModel
import country.CountryLoader
import createprofile.CreateProfileState
import dagger.hilt.internal.GeneratedComponentManagerHolder
import timersync.TimerSyncHandler
import setup.ProfileSetupNotificationsViewModel
import setup.ProfileSetupRoleViewModel
import startnumber.StartNumberViewModel
import profileqr.ProfileQrViewModel
import profilesetup.ProfileSetupImageViewModel
import timersync.TimerSyncState
import user.UserViewModel

/** R8-merged helpers: [n] is Hilt's fragment view-model factory (DefaultViewModelFactories.getFragmentFactory). */
object x1_2 {
    /**
     * Hilt builds a fragment's view models through the graph's ViewModel component (app.lifecycle.ViewModelFactory2),
     * falling back to [delegate]. Until that component is in the build, the timeline's, the profile setup's and the
     * shortcut screens' view models are built here from the singleton bindings, as SwitchingProvider cases 65, 35, 62
     * and 63 do; every other one by [delegate].
     */
    @JvmStatic
    fun n(fragment: Any, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // A fragment's factory, or (factories.ViewModelFactories.forActivity) an activity's
            val application = (fragment as? Fragment)?.requireActivity()?.application ?: (fragment as android.app.Activity).application
            val component = (application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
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
            // SwitchingProvider case 25 (onboarding create profile)
            if (modelClass == CreateProfileState::class.java) return CreateProfileState(component.provideSettingsRepositoryProvider.get()) as T
            // The profile screens' view model, over the graph's ProfileRepository (as MainActivity builds it)
            if (modelClass == UserViewModel::class.java) return UserViewModel(component.provideProfileRepositoryProvider.get()) as T
            // The profile setup's role and notification steps, over the graph's ProfileRepository
            if (modelClass == ProfileSetupRoleViewModel::class.java) return ProfileSetupRoleViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == ProfileSetupNotificationsViewModel::class.java) return ProfileSetupNotificationsViewModel(component.provideProfileRepositoryProvider.get()) as T
            if (modelClass == StartNumberViewModel::class.java) return StartNumberViewModel(component.provideProfileRepositoryProvider.get(), ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 11)) as T
            if (modelClass == ProfileQrViewModel::class.java) return ProfileQrViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 12)) as T
            // SwitchingProvider case 7
            if (modelClass == CountryLoader::class.java) return CountryLoader(component.provideCountryRepositoryProvider.get()) as T
            if (modelClass == ProfileSetupImageViewModel::class.java) return ProfileSetupImageViewModel(component.provideProfileRepositoryProvider.get()) as T
            // SwitchingProvider case 1
            if (modelClass == CircuitBreakerViewModel::class.java) return CircuitBreakerViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 16)) as T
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
}
