package content

import androidx.lifecycle.ViewModel
import repository.EventRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ContentLoader(
    val eventRepository: EventRepository,
) : ViewModel()
