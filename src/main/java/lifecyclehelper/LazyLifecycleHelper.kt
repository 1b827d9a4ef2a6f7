package lifecyclehelper

import androidx.fragment.app.Fragment
import app.coroutines.ScreenTracker
import app.di.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import helper.LifecycleHelper
import nu.veldezo.shared.analytics.Analytics

/** The participant pages' analytics tracker (ScreenTracker kind 4, as the participant view model's), made on first use. */
fun Fragment.lazyLifecycleHelper(): Lazy<LifecycleHelper> = lazy {
    val component = (requireActivity().application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
    ScreenTracker(component.provideAnalyticsEndpointsProvider.get() as Analytics, 4)
}
