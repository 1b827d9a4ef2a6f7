package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.filters.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRankingFilterBinding
import extensions.viewBinding
import ranking.RankingViewModel

/** A ranking's filter (argument "rankingId"): a value per filter option; Apply stores it and goes back to the ranking. */
@AndroidEntryPoint
class RankingFilterFragment : Hilt_RankingFilterFragment() {
    val binding by viewBinding(FragmentRankingFilterBinding::bind)

    val filterViewModel by viewModels<FilterViewModel>()

    val rankingViewModel by viewModels<RankingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rankingViewModel.filter.observe(viewLifecycleOwner) { filter ->
            val options = filter?.options.orEmpty()
            filterViewModel.selectedFilters.value = filterViewModel.filterResults.value.orEmpty()
                .filter { it.key in options }.associateWith { options.getValue(it.key) }
        }
        filterViewModel.filterResults.observe(viewLifecycleOwner) { options ->
            val stored = rankingViewModel.filter.value?.options.orEmpty()
            filterViewModel.selectedFilters.value = options.filter { it.key in stored }.associateWith { stored.getValue(it.key) }
        }
        filterViewModel.results.observe(viewLifecycleOwner) { items ->
            binding.listFilters.removeAllViews()
            items.forEach { item ->
                binding.listFilters.addView(EditText(requireContext()).apply {
                    hint = item.option.key
                    tag = item.option.key
                    setText(item.value)
                })
            }
        }
        filterViewModel.queryInput.value = ""
        binding.buttonApply.setOnClickListener {
            val values = (0 until binding.listFilters.childCount).map { binding.listFilters.getChildAt(it) as EditText }
                .filter { it.text.isNotBlank() }.associate { it.tag as String to it.text.toString() }
            rankingViewModel.saveFilter(values)
            findNavController().popBackStack()
        }
    }
}
