/*
 * Shows the post-event participant detail from one ParticipantViewModel: a centred stats grid, a
 * list of exception items, and Compose areas for reorder updates and weather. onViewCreated
 * configures the views, then attaches observers tied to the view lifecycle. The grid gets its
 * layout manager and adapter only after the first layout, so stats that arrive before then are
 * replayed at that point.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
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
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import app.event.participant.ParticipantViewModel
import session.SessionInfo
import stats.ParticipantStatsAdapter
import viewbinding.viewBinding

/**
 * Participant detail screen shown after the event.
 */
@AndroidEntryPoint
class ParticipantDetailAfterFragment : Hilt_ParticipantDetailAfterFragment() {

    companion object

    private val binding by viewBinding(ParticipantDetailAfterBinding::bind)
    /**
     * Scoped to the parent fragment when there is one, so this screen shares its host's view model
     * instance; without a parent it uses its own.
     */
    val viewModel: ParticipantViewModel by viewModels(ownerProducer = { parentFragment ?: this })
    private val lifecycleHelper by lazyLifecycleHelper()

    private val adapter by lazy { FindingCategoryTabAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Root layout transitions animate its children without also animating the bounds of its
        // ancestors.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.timeLabel.setTextColor(SessionInfo.primaryColor())
        binding.reorderButtonLabel.setText(SessionInfo.buttonStyle().buttonTextRes)

        val stats = binding.stats
        // The number of stat columns depends on the measured width, so it is set up once laid out.
        stats.doOnLayout {
            // Columns are how many whole cells of the dimension resource fit the width, rounded
            // down: 1080 px over a 300 px cell gives floor(3.6) = 3.
            val spanCount = floor(
                stats.measuredWidth.toFloat() / stats.resources.getDimensionPixelSize(2131166129)
            ).toInt()
            val layoutManager = ParticipantStatsLayoutManager(requireContext(), spanCount)
            layoutManager.justifyContent = JustifyContent.CENTER
            stats.layoutManager = layoutManager
            val statsAdapter = ParticipantStatsAdapter(spanCount)
            stats.adapter = statsAdapter
            // The stats observer may have fired before this adapter existed, so the current value
            // is pushed in here to catch up.
            viewModel.stats.value?.let { statsAdapter.submitList(it.items) }
        }

        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext().getDrawableCompat(R.drawable.rounded_rectangle_green))
        stats.addItemDecoration(divider)
        // Without an item animator, new stats lists replace cells with no change animation.
        stats.itemAnimator = null

        binding.recycler.addItemDecoration(VerticalItemDecoration())
        binding.recycler.adapter = adapter

        binding.reorderView.apply {
            // The composition is disposed with the fragment's view, not with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ReorderUpdates(viewModel = viewModel)
            }
        }

        binding.overlayView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WeatherDataView(viewModel = viewModel) }
        }

        // The reorder area is shown only while reorder parameters are non-null.
        viewModel.reorderParams.observe(viewLifecycleOwner) {
            binding.reorderView.isVisible = it != null
        }
        viewModel.participantDetail.observe(viewLifecycleOwner) {
            binding.timeLabel.text = it?.start
        }
        // Empty stats hide the grid; before the first layout the adapter is unset, so the as? cast
        // yields null and the list update is skipped.
        viewModel.stats.observe(viewLifecycleOwner) {
            binding.stats.isVisible = !it.isEmpty
            (binding.stats.adapter as? ParticipantStatsAdapter)?.submitList(it.items)
        }
        viewModel.exceptions.observe(viewLifecycleOwner) {
            adapter.updateItems(it.items)
        }
    }
}
