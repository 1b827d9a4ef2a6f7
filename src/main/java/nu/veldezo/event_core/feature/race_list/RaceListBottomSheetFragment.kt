/*
 * Fills a TextRowAdapter list from RaceListViewModel's races, each row labelled by the race's
 * name. A tap sets the result and dismisses, so the race id reaches whichever listener is
 * registered for that request key. Each change of the observed races replaces the adapter's list.
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.lambdas.ReceiverDispatch
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.databinding.RaceListBinding
import nu.veldezo.event_core.feature.base.TextRowAdapter

/**
 * The race picker of the tracking map ("select race"): the event's races; the tapped one is handed back as the
 * "request_selected_race" result ("key_selected_race") and the sheet closes.
 */
@AndroidEntryPoint
class RaceListBottomSheetFragment : Hilt_RaceListBottomSheetFragment() {
    val binding by viewBinding(RaceListBinding::bind) { ReceiverDispatch(11).invoke(it) }

    val viewModel by viewModels<RaceListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TextRowAdapter<Race>({ it.name }) { race ->
            setFragmentResult("request_selected_race", bundleOf("key_selected_race" to race.id))
            // The result is set before dismissing, so it is already held for the listener when the
            // sheet is removed.
            dismiss()
        }
        binding.listEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.listEvents.adapter = adapter
        // Tied to the view's lifecycle, so list updates stop once the view is gone.
        viewModel.races.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
