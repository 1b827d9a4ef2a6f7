/*
 * Runs one participant search at a time for the compare-with screen. Each search cancels the
 * previous job before starting the next. The query coroutine writes its results to items, and
 * loading is cleared when a job finishes without being cancelled.
 */
package comparewith

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.TracxPlusApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import compare.QueryCoroutine
import nu.veldezo.event_core.data.model.Participant

/** The "compare with" search: participants of the event whose name holds the query, and the one picked. */
class CompareWithViewModel(savedStateHandle: SavedStateHandle, val api: TracxPlusApi) : ViewModel() {
    val participantId: Long = savedStateHandle.get<Long>("participantId") ?: 0L

    /** Raised when the search field asks for focus. */
    val requested = MutableStateFlow(false)
    var query: String? = null
    val items = MutableStateFlow<List<Participant>>(emptyList())
    val selection = MutableStateFlow<Participant?>(null)
    val loading = MutableStateFlow(false)
    private var searchJob: Job? = null

    fun search(text: String) {
        // Blank text clears query and returns early. Any running search and the current items are
        // left as they are.
        query = text.takeIf { it.isNotBlank() }
        val query = query ?: return
        // Cancelling the earlier job keeps a slower, older search from overwriting the results of
        // this one.
        searchJob?.cancel()
        loading.value = true
        searchJob = viewModelScope.launch {
            QueryCoroutine(this@CompareWithViewModel, query, null, 0).invoke(this)
            // A cancelled job leaves loading alone, because the newer search that cancelled it has
            // already set it to true.
            if (isActive) loading.value = false
        }
    }
}
