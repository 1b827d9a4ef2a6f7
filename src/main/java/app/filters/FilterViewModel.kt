/*
 * Builds the adapter's filter item list by combining the filter options looked up for the current
 * query with the map of values the user has selected.
 */
package app.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.e0_2
import app.base.BaseViewModel
import app.data.FilterRepository
import app.livedata.combineLatest
import app.selection.FilterSelector
import nu.veldezo.event_core.data.model.FilterOption

class FilterViewModel(
    val repository: FilterRepository,
    val filterSelector: FilterSelector,
) : BaseViewModel() {

    val selectedFilters = MutableLiveData<Map<FilterOption, String>>()
    val queryInput = MutableLiveData<String>()
    val filterResults: MediatorLiveData<List<FilterOption>>
    val results: LiveData<List<FilterItem>>

    init {
        // Each value posted to queryInput is passed to repository.getFilterOptions, and the
        // resulting options feed the mediator below.
        val options = e0_2.t(queryInput) { query ->
            repository.getFilterOptions(query)
        }
        val mediator = MediatorLiveData<List<FilterOption>>()
        mediator.addSource(options) { value ->
            mediator.value = value
        }
        filterResults = mediator
        // Each option is paired with its selected value, or with null when it is unselected or no
        // selection map is present; a null option list yields an empty item list.
        results = e0_2.n(combineLatest(selectedFilters, filterResults)) { (selected, filterOptions) ->
            filterOptions.orEmpty().map { option -> FilterItem(option, selected?.get(option)) }
        }
    }
}
