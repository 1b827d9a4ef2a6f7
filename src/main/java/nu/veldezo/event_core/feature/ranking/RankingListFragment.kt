package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.settings.DispatchLambda
import app.tasks3.SuspendTask
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRankingListBinding
import extensions.viewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import ranking.RankingViewModel

/**
 * A ranking's page (argument "rankingId"; without one, the selected race's) under its filter; opens the filter, the
 * ranking search and the race picker (the race picked is stored as the last viewed ranking race and selected, and its
 * ranking shows: app.event.settings.DispatchLambda kind 21).
 */
@AndroidEntryPoint
class RankingListFragment : Hilt_RankingListFragment() {
    val binding by viewBinding(FragmentRankingListBinding::bind)

    val viewModel by viewModels<RankingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listParticipants.layoutManager = LinearLayoutManager(requireContext())
        binding.buttonFilter.setOnClickListener {
            findNavController().navigate(R.id.action_ranking_filter, bundleOf("rankingId" to viewModel.rankingId))
        }
        binding.buttonSearch.setOnClickListener { findNavController().navigate(R.id.action_search_ranking) }
        binding.buttonRace.setOnClickListener { findNavController().navigate(R.id.action_select_race) }
        setFragmentResultListener("request_selected_race", DispatchLambda(21, this)::invoke)
        // Opened without a ranking, the list shows the selected race's (SuspendTask kind 16 loads the races and selects one).
        if (viewModel.rankingId == -1L && viewModel.selectedRaceId == null) {
            viewModel.viewModelScope.launch(block = SuspendTask(viewModel, null, 16) as suspend CoroutineScope.() -> Unit)
        }
        viewModel.isFiltered.observe(viewLifecycleOwner) { binding.filterActive.isVisible = it }
        viewModel.participants.observe(viewLifecycleOwner) { binding.listParticipants.adapter = Adapter(it) }
    }

    private inner class Adapter(val participants: List<Participant>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = participants.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = getString(R.string.ranking_row, position + 1, participants[position].name.orEmpty())
            // A tap opens the participant's sheet.
            holder.itemView.setOnClickListener {
                findNavController().navigate(R.id.participantDetailBottomSheetFragment, bundleOf("participantId" to participants[position].id))
            }
        }
    }
}
