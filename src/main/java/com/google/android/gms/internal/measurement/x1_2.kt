package com.google.android.gms.internal.measurement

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
import app.data.repository.GpsPingRepository
import app.data.repository.LivePassingRepository
import app.data.repository.ProfileRepository
import app.data.repository.RaceRepository
import app.event.EventViewModel
import app.event.participant.ParticipantViewModel
import logging.LoggerProvider
import nu.veldezo.shared.analytics.Analytics
import payments.InAppPaymentsApi
import repository.ParticipantsRepository
import app.lambdas.GpsViewModel
import circuitbreaker.CircuitBreakerViewModel
import dagger.hilt.internal.GeneratedComponentManagerHolder
import timersync.TimerSyncHandler
import timersync.TimerSyncState

/** R8-merged helpers: [n] is Hilt's fragment view-model factory (DefaultViewModelFactories.getFragmentFactory). */
object x1_2 {
    /**
     * Hilt builds a fragment's view models through the graph's ViewModel component (app.lifecycle.ViewModelFactory2),
     * falling back to [delegate]. Until that component is in the build, the timeline's, the profile setup's and the
     * shortcut screens' view models are built here from the singleton bindings, as SwitchingProvider cases 65, 35, 62
     * and 63 do; every other one by [delegate].
     */
    @JvmStatic
    fun n(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val application = fragment.requireActivity().application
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
}
