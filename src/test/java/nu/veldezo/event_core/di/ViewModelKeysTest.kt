/*
 * Builds the view-model key map from the application graph and probes it with one class expected
 * as a key and one expected to be absent.
 */
package nu.veldezo.event_core.di

import app.di.ApplicationComponent
import app.di.MapKeyProvider
import app.di.ProviderHolder
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponentManager
import emptystate.EmptyStateProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewModelKeysTest {
    /** M9: the view-model keys are the classes' names, so a lookup by class finds its view model. */
    @Test fun theKeyMapFindsAViewModelByItsClass() {
        val app = Contexts.getApplication(RuntimeEnvironment.getApplication()) as GeneratedComponentManager<*>
        val component = app.generatedComponent() as ApplicationComponent
        // The ProviderHolder is built on the same component that the map provider gets.
        val keys = MapKeyProvider(component, ProviderHolder(component)).createKeyMap()
        assertTrue(keys.containsKey(EmptyStateProvider::class.java))
        // A class that is not a view model must find nothing.
        assertFalse(keys.containsKey(ApplicationComponent::class.java))
    }
}
