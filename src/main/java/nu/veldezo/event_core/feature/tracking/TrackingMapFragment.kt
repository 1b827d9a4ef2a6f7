package nu.veldezo.event_core.feature.tracking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.coroutines.ScreenTracker
import androidx.lifecycle.lifecycleScope
import app.markers.MarkerRenderer
import app.tracking.ArrowOverlay
import app.tracking.TrackingMapCollector
import app.tracking.TrackingObserver
import app.tracking.TrackingResultListener
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.route.RouteMapViewModel
import app.tracking.TrackingViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding
import util.viewBinding

/**
 * The live-tracking map of a race (arguments raceId, participantId, isFromTile): the race's name in the toolbar and a
 * marker for each participant where their latest passing puts them on the route, once Google Maps hands the map over.
 */
@AndroidEntryPoint
class TrackingMapFragment : Hilt_TrackingMapFragment() {
    /** The screen's tracker, set by the Hilt base on attach. */
    lateinit var viewModelHolder: ScreenTracker

    val binding by viewBinding(FragmentTrackingMapBinding::bind)
    val trackingViewModel: TrackingViewModel by viewModels()

    /** The map's settings and what is drawn and opened on it (live.LiveDataHandler). */
    val viewModel: RouteMapViewModel by viewModels()

    var map: GoogleMap? = null
    private val participantMarkers = mutableMapOf<Long, Marker>()

    /** The points of interest's markers. */
    val poiMarkers = mutableListOf<Marker>()

    var mapType: MapType = MapType.STANDARD

    /** The map features switched on. */
    val subscriptions = mutableSetOf<MapFeatures>()

    /** The wind's arrows (the WIND feature). */
    val windAnimator by lazy { ArrowOverlay(requireContext()) }

    /** The participants' markers, faded with the MUTED feature. */
    val markerManager by lazy { MarkerRenderer(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a closed sheet gives the tracking tab back; a race or a point of interest picked in a sheet is shown
        listOf("sheet_closed", "request_selected_race", "request_selected_poi").forEachIndexed { kind, requestKey ->
            val listener = TrackingResultListener(this, kind)
            parentFragmentManager.setFragmentResultListener(requestKey, this) { key, result -> listener(key, result) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        trackingViewModel.raceSummary.observe(viewLifecycleOwner) { binding.toolbar.title = it as String? }
        trackingViewModel.participantsLive.observe(viewLifecycleOwner) { showParticipants() }
        // the race's route and timing loops drawn, and whether it is live
        trackingViewModel.race.observe(viewLifecycleOwner, TrackingObserver(this, 0))
        // what is opened from the map, the map type, the camera mode (while resumed) and the points of interest (while started)
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 2))
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 4))
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 6))
        binding.mapContainer.getFragment<SupportMapFragment>().getMapAsync { googleMap ->
            map = googleMap
            windAnimator.map = googleMap
            trackingViewModel.mapVC.map = googleMap
            showParticipants()
        }
    }

    /** Puts each participant's marker at their position; a participant without one has no marker. */
    @Suppress("UNCHECKED_CAST")
    private fun showParticipants() {
        val googleMap = map ?: return
        val latest = (trackingViewModel.participantsLive.value as List<LivePassing>?).orEmpty()
        participantMarkers.values.forEach { it.remove() }
        participantMarkers.clear()
        markerManager.markers.clear()
        for (passing in latest) {
            val position = trackingViewModel.mapVC.findParticipantPosition(passing.participantId) ?: continue
            googleMap.addMarker(MarkerOptions().position(position).title(passing.timelineName))?.let {
                participantMarkers[passing.participantId] = it
                markerManager.add(it)
            }
        }
    }

    override fun onDestroyView() {
        trackingViewModel.mapVC.map = null
        map = null
        participantMarkers.clear()
        poiMarkers.clear()
        windAnimator.stop()
        windAnimator.map = null
        super.onDestroyView()
    }
}
