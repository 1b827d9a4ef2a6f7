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
import circuitbreaker.CircuitBreakerViewModel
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** R8-merged helpers: [n] is Hilt's fragment view-model factory (DefaultViewModelFactories.getFragmentFactory). */
object x1_2 {
    /**
     * Hilt builds a fragment's view models through the graph's ViewModel component (app.lifecycle.ViewModelFactory2),
     * falling back to [delegate]. Until that component is in the build, the timeline's view model is built here from
     * the singleton bindings, as SwitchingProvider case 65 does; every other one by [delegate].
     */
    @JvmStatic
    fun n(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if (modelClass != EventViewModel::class.java && modelClass != CircuitBreakerViewModel::class.java) return delegate.create(modelClass, extras)
            val application = fragment.requireActivity().application
            val component = (application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
            // SwitchingProvider case 1
            if (modelClass == CircuitBreakerViewModel::class.java) return CircuitBreakerViewModel(ScreenTracker(component.provideAnalyticsEndpointsProvider.get(), 16)) as T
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
