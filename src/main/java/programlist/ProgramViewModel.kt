/*
 * Pulls the race repository and a tracker out of the application's component and exposes the
 * stored races. It starts one refresh on creation, so observers may see stored races before
 * refreshed ones.
 */
package programlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import app.di.ApplicationComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Race

/** The event's program: its races as stored, refreshed from the API when the sheet opens. */
class ProgramViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The application must hold a generated ApplicationComponent, or this cast throws while the
     * view model is built.
     */
    private val component = (application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
    private val raceRepository: RaceRepository = component.provideRaceRepositoryProvider.get() as RaceRepository
    val tracker = ScreenTracker(component.provideAnalyticsEndpointsProvider.get() as nu.veldezo.shared.analytics.Analytics, 0)
    val data: LiveData<List<Race>> = raceRepository.observeRaces()

    init {
        // Launched in viewModelScope, so the refresh is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { RaceRepository.refreshRaces(raceRepository) }
    }
}
