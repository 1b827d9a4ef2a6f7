/*
 * Shows the participant detail while the event is running: the start time, a centred grid of live
 * stats and a list of exception items, all fed by the ParticipantViewModel shared with the parent
 * fragment. onViewCreated sets up the views and then observes the view model for the lifetime of
 * the view. The grid's column count depends on the measured width, so its adapter appears only
 * after layout, and liveStats values are replayed into it then.
 */
package nu.veldezo.event_core.feature.participant_detail.during

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.flexbox.JustifyContent
import compat.getDrawableCompat
import dagger.hilt.android.AndroidEntryPoint
import findings.FindingCategoryTabAdapter
import findings.VerticalItemDecoration
import kotlin.math.floor
import lifecyclehelper.lazyLifecycleHelper
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import app.event.participant.ParticipantViewModel
import session.SessionInfo
import stats.ParticipantStatsAdapter
import viewbinding.viewBinding

/**
 * Participant detail screen shown while the event is ongoing.
 */
@AndroidEntryPoint
class ParticipantDetailDuringFragment : Hilt_ParticipantDetailDuringFragment() {

    companion object

    private val binding by viewBinding(ParticipantDetailDuringBinding::bind)
    private val viewModel: ParticipantViewModel by viewModels(ownerProducer = { parentFragment ?: this })
    private val lifecycleHelper by lazyLifecycleHelper()
    /**
     * Built eagerly when the fragment is constructed and reused each time a view is created.
     */
    private val adapter = FindingCategoryTabAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.timeLabel.setTextColor(SessionInfo.primaryColor())

        val stats = binding.stats
        // The number of stat columns depends on the measured width, so it is set up once laid out.
        stats.doOnLayout {
            // The column count is the number of whole dimension-sized cells that fit the width:
            // 720 px over 200 px gives floor(3.6) = 3.
            val spanCount = floor(
                stats.measuredWidth.toFloat() / stats.resources.getDimensionPixelSize(2131166129)
            ).toInt()
            val layoutManager = ParticipantStatsLayoutManager(requireContext(), spanCount)
            layoutManager.justifyContent = JustifyContent.CENTER
            stats.layoutManager = layoutManager
            val statsAdapter = ParticipantStatsAdapter(spanCount)
            stats.adapter = statsAdapter
            // Replays liveStats that were observed before this adapter was attached, because the
            // observer below had nothing to submit to then.
            viewModel.liveStats.value?.let { statsAdapter.submitList(it.items) }
        }

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext().getDrawableCompat(R.drawable.rounded_rectangle_green))
        stats.addItemDecoration(divider)
        // No item animator, so updating the stats does not animate the cells.
        stats.itemAnimator = null

        binding.recycler.addItemDecoration(VerticalItemDecoration())
        binding.recycler.adapter = adapter

        viewModel.participantDetail.observe(viewLifecycleOwner) {
            binding.timeLabel.text = it?.start
        }
        // Empty live stats hide the grid; before layout the cast finds no adapter and skips the
        // update.
        viewModel.liveStats.observe(viewLifecycleOwner) {
            binding.stats.isVisible = !it.isEmpty
            (binding.stats.adapter as? ParticipantStatsAdapter)?.submitList(it.items)
        }
        // Each exceptions update replaces the items in the category tab list.
        viewModel.exceptions.observe(viewLifecycleOwner) {
            adapter.updateItems(it.items)
        }
    }
}
