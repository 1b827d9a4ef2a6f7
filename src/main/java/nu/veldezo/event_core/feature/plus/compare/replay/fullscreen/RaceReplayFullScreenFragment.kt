/*
 * Shows the race replay's map over the whole screen. onViewCreated attaches a
 * ParticipantMapController to the layout's SupportMapFragment and sets the close button to
 * navigate up.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import android.os.Bundle
import android.view.View
import app.coroutines.ScreenTracker
import com.google.android.gms.maps.SupportMapFragment
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentRaceReplayFullScreenBinding
import participants.ParticipantMapController

/** The race replay's map over the whole screen; the close button returns to the replay. */
@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {

    lateinit var factory: ScreenTracker

    private val binding by viewBinding(FragmentRaceReplayFullScreenBinding::bind)
    val navController by lazyNavController()
    /**
     * The controller is created with the fragment. attach runs in onViewCreated, once the map
     * fragment exists in the view, with a callback that does nothing.
     */
    private val mapController = ParticipantMapController(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapController.attach(binding.map.getFragment<SupportMapFragment>()) { }
        // navigateUp returns to the previous destination on the back stack.
        binding.closeButton.setOnClickListener { navController.navigateUp() }
    }
}
