/*
 * Shows a participant's race replay as a vertical list of ReplayAdapter rows fed from
 * RaceReplayViewModel.items. The view model's subscribed LiveData gates the screen: a false value
 * replaces it with the Tracx+ subscribe offer. Each loaded emission refreshes the whole list. Rows
 * can call navigateToCompareWithScreen, which opens the compare-with destination for the userId
 * navigation argument.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import nu.veldezo.event_core.R
import androidx.recyclerview.widget.LinearLayoutManager
import app.coroutines.ScreenTracker
import callbacks.ReplayFragmentAction
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentRaceReplayBinding
import replay.RaceReplayDirections
import replay.RaceReplayFragmentArgs
import replay.RaceReplayViewModel
import replay.ReplayAdapter

/** A participant's race replay: its passings, with the way on to compare and to the full-screen replay. */
@AndroidEntryPoint
class RaceReplayFragment : Hilt_RaceReplayFragment() {

    lateinit var factory: ScreenTracker

    private val binding by viewBinding(FragmentRaceReplayBinding::bind)
    val viewModel by viewModels<RaceReplayViewModel>()
    val navController by lazyNavController()
    val args by navArgs<RaceReplayFragmentArgs>()

    /**
     * Lazy, so the adapter is created on first use inside onViewCreated and then kept by the
     * fragment.
     */
    private val adapter by lazy {
        ReplayAdapter(viewModel.items, ::navigateToCompareWithScreen, ReplayFragmentAction(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.subscribed.observe(viewLifecycleOwner) { subscribed ->
            if (!subscribed) navController.navigate(R.id.tracxPlusSubscribeFragment, null, navOptions { popUpTo(R.id.raceReplayFragment) { inclusive = true } })
        }
        // Every loaded emission redraws all rows, and the emitted value itself is ignored.
        viewModel.loaded.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    fun navigateToCompareWithScreen() {
        navController.navigate(RaceReplayDirections(args.userId))
    }
}
