package events

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.ProfileRepository
import repository.EventRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class EventsLoader(
    val eventRepository: EventRepository,
    val profileRepository: ProfileRepository,
    val tracker: ScreenTracker,
) : ViewModel()
