/*
 * Lists the rankings that match the typed text. Every edit of the search input starts a search in
 * RankingViewModel, and each emitted list gets a new Adapter. Each ranking is a map read by its
 * "name" and "id" keys, and a tap passes the id as "rankingId" to the ranking screen.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.SearchRankingBinding
import extensions.viewBinding
import nu.veldezo.event_core.R
import ranking.RankingViewModel

/** Finds rankings by name; a tap opens the ranking. */
@AndroidEntryPoint
class SearchRankingFragment : Hilt_SearchRankingFragment() {
    val binding by viewBinding(SearchRankingBinding::bind) { (it as SearchRankingBinding).listRankings.adapter = null }

    val viewModel by viewModels<RankingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listRankings.layoutManager = LinearLayoutManager(requireContext())
        // A null Editable searches for the empty string, and each keystroke starts a new search.
        binding.searchInput.doAfterTextChanged { viewModel.searchRankings(it?.toString().orEmpty()) }
        // A new Adapter per emission rebinds every row instead of diffing against the old list.
        viewModel.rankings.observe(viewLifecycleOwner) { binding.listRankings.adapter = Adapter(it) }
    }

    private inner class Adapter(val rankings: List<Map<String, Any?>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = rankings.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val ranking = rankings[position]
            (holder.itemView as TextView).text = ranking["name"] as? String
            holder.itemView.setOnClickListener {
                // The id is read on tap, not on bind, and a missing id makes the cast throw. Any
                // Number type becomes a Long, so 42.0 gives 42.
                val rankingId = (ranking["id"] as Number).toLong()
                findNavController().navigate(R.id.action_open_ranking, bundleOf("rankingId" to rankingId))
            }
        }
    }
}
