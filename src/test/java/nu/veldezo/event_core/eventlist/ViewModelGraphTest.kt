/*
 * Wraps a recording fallback factory in the graph's ViewModelFactory2 and asks a fresh
 * ViewModelProvider for two classes. The keyed view model must come from the graph, and the
 * unkeyed one must reach the fallback.
 */
package nu.veldezo.event_core.eventlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ApplicationComponent
import app.event.lambdas.EventListViewModel
import app.lifecycle.ViewModelFactory2
import dagger.hilt.internal.GeneratedComponentManagerHolder
import nu.veldezo.event_core.feature.main.PurchaseViewModel
import nu.veldezo.event_core.startedMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelGraphTest {
    /** The ViewModel component builds a keyed view model by its class, on the graph's singletons; an unkeyed class goes to the default factory. */
    @Test fun theGraphBuildsKeyedViewModelsAndHandsTheOthersOn() {
        val activity = startedMainActivity()
        val component = (activity.application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
        val asked = mutableListOf<Class<*>>()
        // The fallback always returns a PurchaseViewModel and records each class it is asked for,
        // so asked shows exactly which requests fell through.
        val default = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = PurchaseViewModel().also { asked += modelClass } as T
        }
        // A new, empty ViewModelStore keeps the activity's cached view models out, so each lookup
        // really goes through the factory.
        val provider = ViewModelProvider(ViewModelStore(), ViewModelFactory2.create(activity, default), activity.defaultViewModelCreationExtras)
        val eventList = provider[EventListViewModel::class.java]
        assertSame(component.provideEventFilterRepositoryProvider.get(), eventList.eventFilterRepository)
        // Nothing is recorded yet, because the keyed class never reached the fallback.
        assertEquals(emptyList<Class<*>>(), asked)
        provider[PurchaseViewModel::class.java]
        assertEquals(listOf(PurchaseViewModel::class.java), asked)
    }
}
