package article

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.model.FilterParams
import app.data.repository.EventFilterRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Sport

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. The events list's filter sheet's view model. */
class ArticleLoader(
    val eventFilterRepository: EventFilterRepository,
) : ViewModel() {
    /** The stored filter the sheet starts from. */
    val filterParams: LiveData<FilterParams?> = eventFilterRepository.observeEventFilter()

    /** Stores the filter with [sports] (the other choices kept); the job ends once it is stored. */
    fun save(sports: List<Sport>): Job {
        val params = (filterParams.value ?: FilterParams()).copy(sports = sports.ifEmpty { null })
        return viewModelScope.launch { eventFilterRepository.saveEventFilter(params) }
    }
}
