/*
 * Attaches a plain fragment to a fully set-up MainActivity and asks a FragmentComponentManager for
 * that fragment's component. It checks that the component is wired to the application's own
 * singleton graph.
 */
package nu.veldezo.event_core.di

import androidx.fragment.app.Fragment
import app.di.ApplicationComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import managers.FragmentComponentManager
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentComponentTest {
    /** A Hilt_ base's manager builds its fragment component through the host activity's graph. */
    @Test fun aFragmentOnTheHostGetsItsComponent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, so it already has its host activity when
        // the manager builds the component.
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val component = FragmentComponentManager(fragment).generatedComponent() as ApplicationComponentImpl
        val app = activity.application as GeneratedComponentManager<*>
        // assertSame requires the very same graph instance, not merely an equal one.
        assertSame(app.generatedComponent(), component.applicationComponent)
        // Under the name its Hilt_ base casts to (M6).
        assertTrue(component is timelines.TimelineFragmentComponent)
    }
}
