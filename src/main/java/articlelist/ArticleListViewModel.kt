package articlelist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.EventFilterRepository
import repository.EventRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ArticleListViewModel(
    val savedStateHandle: SavedStateHandle,
    val eventRepository: EventRepository,
    val eventFilterRepository: EventFilterRepository,
) : ViewModel()
