/*
 * Shows the saved events as a vertical list of names. The view model loads them once, and the
 * fragment submits each new list to a text-row adapter while the view is alive. A tapped row
 * navigates to that event by its id.
 */
package nu.veldezo.event_core.feature.saved_events

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.OpenEventDirections
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.databinding.SavedEventsBinding
import nu.veldezo.event_core.feature.base.TextRowAdapter
import profile.ProfileUtils

/** The user's saved events; a tapped event opens its timeline. */
@AndroidEntryPoint
class SavedEventsFragment : Hilt_SavedEventsFragment() {
    /**
     * The second lambda clears the list's adapter on the binding it receives, so the list lets go
     * of the adapter.
     */
    val binding by viewBinding(SavedEventsBinding::bind) { (it as SavedEventsBinding).listEvents.adapter = null }

    val viewModel by viewModels<SavedEventsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each row shows the event's name. A tap goes through ProfileUtils.navigateSafe with
        // OpenEventDirections built from the tapped event's id.
        val adapter = TextRowAdapter<Event>({ it.name }) { ProfileUtils.navigateSafe(findNavController(), OpenEventDirections(it.id)) }
        binding.listEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.listEvents.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. The view
        // model keeps its list across that.
        viewModel.events.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
