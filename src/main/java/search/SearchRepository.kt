package search

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import app.data.repository.RaceRepository
import repository.EventRepository
import repository.ParticipantsRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class SearchRepository(
    val eventRepository: EventRepository,
    val participantsRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
    val tracker: ScreenTracker,
) : ViewModel()
