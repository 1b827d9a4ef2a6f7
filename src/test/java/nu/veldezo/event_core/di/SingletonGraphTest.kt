package nu.veldezo.event_core.di

import app.di.ApplicationComponent
import com.google.android.gms.internal.measurement.c2_2
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SingletonGraphTest {
    private val component get() =
        (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent

    @Test fun aBindingIsOneInstanceAppWide() {
        assertSame(component, component)
        assertSame(c2_2.moshi, component.provideThreadPoolProvider.get())
        assertSame(component.provider13.get(), component.provideThreadPoolProvider.get())
        // One analytics service behind all of its names.
        assertSame(component.analyticsTrackerProvider.get(), component.provideAnalyticsEndpointsProvider.get())
        assertSame(component.provider7.get(), ApplicationComponent.createHelper(component).tracker)
    }
}
