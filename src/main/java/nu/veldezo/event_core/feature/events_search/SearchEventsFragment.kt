/*
 * Passes each change of the search box to the SearchRepository view model's search and shows the
 * observed results in an EventsAdapter list. A tapped event is reported to the view model first,
 * then the event screen opens with its id.
 */
package nu.veldezo.event_core.feature.events_search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.OpenEventDirections
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSearchEventsBinding
import events.EventsAdapter
import extensions.viewBinding
import profile.ProfileUtils
import nu.veldezo.event_core.data.model.Event
import search.SearchRepository

/** Searches the events by name; a found event opens its timeline, no match shows the empty state. */
@AndroidEntryPoint
class SearchEventsFragment : Hilt_SearchEventsFragment() {
    val binding by viewBinding(FragmentSearchEventsBinding::bind)

    val viewModel by viewModels<SearchRepository>()

    /**
     * Plain lazy, read through value, so findNavController runs at the first tap, not when the
     * fragment is constructed.
     */
    val navController = lazy { findNavController() }

    /**
     * The cast expects every list item to be an Event and throws otherwise.
     */
    val adapter = EventsAdapter(this) { event ->
        event as Event
        viewModel.onEventClicked(event)
        ProfileUtils.navigateSafe(navController.value, OpenEventDirections(event.id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.searchInput.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }
        viewModel.results.observe(viewLifecycleOwner) { events ->
            adapter.submitList(events.orEmpty())
            // A null result clears the list but hides the empty state; only a non-null empty list
            // shows it.
            binding.emptyState.isVisible = events?.isEmpty() == true
        }
    }
}
