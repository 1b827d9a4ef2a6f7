/*
 * Shows the comparison screen for one participant: a map, a Compose section and two controls that
 * open the compare-with picker. onViewCreated wires the views to CompareViewModel. A false
 * subscription value replaces the whole compare graph with the subscribe offer, and the
 * other-participant value decides what ParticipantMapController draws. The status bar switches
 * between a fixed dark value and the app colour across onCreateView, onResume and onPause. The
 * participant id arrives in the navigation arguments and is handed on unchanged when the picker
 * opens.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.google.android.gms.maps.SupportMapFragment
import compare.CompareFragmentArgs
import compare.CompareViewModel
import compare.EventViewModel
import dagger.hilt.android.AndroidEntryPoint
import navigation.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentCompareBinding
import participants.ParticipantMapController
import viewbinding.viewBinding

@AndroidEntryPoint
class CompareFragment : Hilt_CompareFragment() {

    private val binding by viewBinding(FragmentCompareBinding::bind)
    private val viewModel by viewModels<CompareViewModel>()
    /**
     * Scoped to the hosting activity, so every fragment of that activity that asks for
     * EventViewModel this way gets the same instance.
     */
    private val eventViewModel by activityViewModels<EventViewModel>()
    private val navController by lazyNavController()
    /**
     * The arguments are read lazily, so a missing participantId only fails when the picker is
     * opened.
     */
    private val args by navArgs<CompareFragmentArgs>()

    /**
     * Built together with the fragment, but it only gets a map in onViewCreated, through attach.
     */
    private val mapController = ParticipantMapController(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dark status bar colour is set as the view is created and on resume, and onPause puts the app
        // colour back, so this screen's colour never stays behind after leaving it.
        requireActivity().window.statusBarColor = 0xFF172B4D.toInt()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = 0xFF172B4D.toInt()
    }

    override fun onPause() {
        super.onPause()
        // Undoes the colour set in onCreateView and onResume.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.notificationBarColor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pads the scroll view's top by the system bar inset, so content starts below the bars.
        // For example, a 24 px top inset gives 24 px of top padding. Returning the insets
        // unchanged lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.scrollView.updatePadding(top = systemBars.top)
            insets
        }

        // Setup map
        binding.map.getFragment<SupportMapFragment>().apply {
            mapController.attach(this) { }
        }

        binding.button.apply {
            setRippleColor(android.content.res.ColorStateList.valueOf(g_2.p(R.attr.colorApp, this)))
            setOnClickListener { navigateToCompareWithScreen() }
        }

        binding.other.setOnClickListener { navigateToCompareWithScreen() }

        binding.compose.apply {
            // Disposes the composition with the fragment's view, which can end while the fragment
            // itself stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CompareContent() }
        }

        // Setup observers
        // Without Tracx+ the screen gives way to the subscribe offer.
        viewModel.subscribed.observe(viewLifecycleOwner) { subscribed ->
            if (!subscribed) navController.navigate(R.id.tracxPlusSubscribeFragment, null, navOptions { popUpTo(R.id.compare_graph) { inclusive = true } })
        }

        viewModel.pace.observe(viewLifecycleOwner) { }

        // A null other participant removes the comparison from the map; otherwise only its id is
        // passed to the map controller.
        viewModel.other.observe(viewLifecycleOwner) { other ->
            if (other == null) {
                mapController.clearOther()
            } else {
                mapController.showOther(other.id)
            }
        }
    }

    /** The compare-with screen, which picks the participant compared with. */
    fun navigateToCompareWithScreen() {
        // Passes the current participant id on under the key participantId, so the picker knows
        // whose comparison it serves.
        navController.navigate(R.id.compareWithFragment, bundleOf("participantId" to args.participantId))
    }
}
