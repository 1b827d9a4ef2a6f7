package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.settings.DispatchLambda
import app.filters.FilterAdapter
import app.filters.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRankingFilterBinding
import extensions.viewBinding
import ranking.RankingViewModel

/**
 * A ranking's filter (argument "rankingId"): a row per filter option (FilterAdapter), starting from the stored
 * values; Apply stores the values set and goes back to the ranking.
 */
@AndroidEntryPoint
class RankingFilterFragment : Hilt_RankingFilterFragment() {
    val binding by viewBinding(FragmentRankingFilterBinding::bind)

    val filterViewModel by viewModels<FilterViewModel>()

    val rankingViewModel by viewModels<RankingViewModel>()

    /** A button option opens its screen to choose the value; none of those screens is a destination yet. */
    /** A row's edit sets its value, or clears it when null (app.event.settings.DispatchLambda kind 22, by the option's key). */
    val adapter = FilterAdapter({ option, value -> DispatchLambda(22, this).invoke(option.key, value) }) { option, screenType -> vl.a_2.a.c("filter %s opens %s", option.key, screenType) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listFilters.layoutManager = LinearLayoutManager(requireContext())
        binding.listFilters.adapter = adapter
        // The stored values are selected once both the filter and the options have loaded.
        rankingViewModel.filter.observe(viewLifecycleOwner) { selectStored() }
        filterViewModel.filterResults.observe(viewLifecycleOwner) { selectStored() }
        filterViewModel.results.observe(viewLifecycleOwner) { adapter.submitList(it) }
        filterViewModel.queryInput.value = ""
        binding.buttonApply.setOnClickListener {
            rankingViewModel.saveFilter(filterViewModel.selectedFilters.value.orEmpty().mapKeys { it.key.key })
            findNavController().popBackStack()
        }
    }

    private fun selectStored() {
        val stored = rankingViewModel.filter.value?.options.orEmpty()
        filterViewModel.selectedFilters.value =
            filterViewModel.filterResults.value.orEmpty().filter { it.key in stored }.associateWith { stored.getValue(it.key) }
    }
}
