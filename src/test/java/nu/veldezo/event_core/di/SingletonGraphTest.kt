/*
 * Pulls bindings from the application's Hilt graph and checks that two providers, or a provider
 * and a helper built on the graph, hand back one and the same instance. It also checks the types
 * that two providers actually return.
 */
package nu.veldezo.event_core.di

import app.data.FilterRepository
import app.data.repository.ProfileRepository
import app.di.ApplicationComponent
import com.google.android.gms.internal.measurement.c2_2
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.PushTokenRepository

@RunWith(RobolectricTestRunner::class)
class SingletonGraphTest {
    /**
     * A getter, so each use looks the graph up again from the application rather than holding its
     * own reference.
     */
    private val component get() =
        (Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>)
            .generatedComponent() as ApplicationComponent

    @Test fun aBindingIsOneInstanceAppWide() {
        assertSame(c2_2.moshi, component.provideThreadPoolProvider.get<Any>())
        val profiles: ProfileRepository = component.provideProfileRepositoryProvider.get()
        // The second provider must return the very instance the first one gave, not a new
        // repository.
        assertSame(profiles, component.provider2.get<Any>())
        // The binding is the type its readers take, whatever the name says (M13).
        assertTrue(component.provideAccountManagerProvider.get<Any>() is PushTokenRepository)
        assertTrue(component.provideRankingRepositoryProvider.get<Any>() is FilterRepository)
        assertSame(component.analyticsTrackerProvider.get<Any>(), ApplicationComponent.createHelper(component).tracker)
    }
}
