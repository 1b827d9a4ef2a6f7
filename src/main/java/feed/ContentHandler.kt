package feed

import androidx.lifecycle.ViewModel
import repository.EventRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ContentHandler(
    val eventRepository: EventRepository,
) : ViewModel()
