package app.data

import androidx.lifecycle.LiveData
import nu.veldezo.event_core.data.model.FilterOption

/** The filter options for a search query (the ranking repository is the one in the graph). */
interface FilterRepository {
    fun getFilterOptions(query: String): LiveData<List<FilterOption>>
}
