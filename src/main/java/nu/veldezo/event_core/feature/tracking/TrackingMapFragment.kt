package nu.veldezo.event_core.feature.tracking

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.coroutines.ScreenTracker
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

    var map: GoogleMap? = null
    private val participantMarkers = mutableMapOf<Long, Marker>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        trackingViewModel.raceSummary.observe(viewLifecycleOwner) { binding.toolbar.title = it as String? }
        trackingViewModel.participantsLive.observe(viewLifecycleOwner) { showParticipants() }
        binding.mapContainer.getFragment<SupportMapFragment>().getMapAsync { googleMap ->
            map = googleMap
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
        for (passing in latest) {
            val position = trackingViewModel.mapVC.findParticipantPosition(passing.participantId) ?: continue
            googleMap.addMarker(MarkerOptions().position(position).title(passing.timelineName))?.let {
                participantMarkers[passing.participantId] = it
            }
        }
    }

    /** The camera follows the selected participant again (after the user moved the map). */
    fun recenter() {
        trackingViewModel.focusParticipant(trackingViewModel.selectedParticipantIdLiveData.value)
    }

    override fun onDestroyView() {
        trackingViewModel.mapVC.map = null
        map = null
        participantMarkers.clear()
        super.onDestroyView()
    }
}
