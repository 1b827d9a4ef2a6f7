package detail

import androidx.lifecycle.ViewModel
import repository.EventRepository

/** An event's detail: its [repository] gives the event by id (LambdaDispatcher kind 13). */
class DetailViewModel(val repository: EventRepository) : ViewModel()
