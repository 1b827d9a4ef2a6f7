package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.tracking.ParticipantViewModel
import app.tracking.TrackingClickListener
import app.tracking.TrackingMapCallbacks
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import dialog.DialogBuilder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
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
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import route.ElevationSample
import ui.elevation.ElevationChartContent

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

    /** The user's own participant and GPS session (its locationState). */
    val raceViewModel: ParticipantViewModel by viewModels()

    /** The screen's navigation. */
    val preferences get() = findNavController()

    /** The map's, the bottom navigation's, the insets' and the location permission's callbacks. */
    private val callbacks = TrackingMapCallbacks(this, 3)

    /** Asks for foreground location access (TrackingMapCallbacks 3 handles the answer). */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callbacks)

    /** The user's latest location from the updates, null before the first. */
    var userLocation: Location? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            userLocation = result.lastLocation
        }
    }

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
        // the event's tracking intro, on the first visit for the event (observed by the fragment: once, not again on return)
        trackingViewModel.showTrackingIntro.observe(this) { shown ->
            if (shown == true) preferences.navigate(R.id.imageOverlayFragment, bundleOf("type" to ImageOverlayType.TRACKING))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(TrackingClickListener(this, 0))
        // the map's buttons, each a kind of TrackingClickListener
        listOf(
            R.id.button_following to 1, R.id.button_my_location to 2, R.id.button_markers to 3, R.id.button_gps_pause to 5,
            R.id.button_gps_start to 6, R.id.button_shuffle to 7, R.id.button_show_me to 8, R.id.button_gps_stop to 9,
            R.id.button_reset to 10, R.id.button_location_settings to 12, R.id.button_map_settings to 13,
            R.id.button_auto_focus to 14, R.id.button_tracking to 15,
        ).forEach { (id, kind) -> view.findViewById<View>(id).setOnClickListener(TrackingClickListener(this, kind)) }
        // "show me" only with an own participant (the GPS session's); shown, it is focused, or the map's selection reset
        raceViewModel.selectedParticipant.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.button_show_me).isEnabled = it != null }
        raceViewModel.shownParticipant.observe(viewLifecycleOwner) { participant ->
            if (participant != null) trackingViewModel.focusParticipant(participant.id) else trackingViewModel.clearSelection(null)
        }
        trackingViewModel.showMarkers.observe(viewLifecycleOwner) { shown -> participantMarkers.values.forEach { it.isVisible = shown == true } }
        trackingViewModel.raceSummary.observe(viewLifecycleOwner) { binding.toolbar.title = it as String? }
        // the current weather at the event (PollingTask's); a tap opens today's forecast
        val weatherView = view.findViewById<TextView>(R.id.weather_view)
        trackingViewModel.locationChangeLiveData.observe(viewLifecycleOwner) { weather ->
            weatherView.isVisible = weather != null
            weather?.let { weatherView.text = getString(R.string.tracking_weather_temperature, it.temperature) }
        }
        weatherView.setOnClickListener { preferences.navigate(R.id.weatherForecastBottomSheet, bundleOf("date" to today())) }
        // the race's elevation profile (with the elevation feature on), as a chart over the map's bottom bar
        val elevationView = view.findViewById<ComposeView>(R.id.elevation_view)
        trackingViewModel.elevationProfile.observe(viewLifecycleOwner) { profile ->
            val samples = profile?.elevationData.orEmpty().map { ElevationSample(it.distance, it.elevation) }
            // the chart takes no empty series
            elevationView.isVisible = samples.isNotEmpty()
            if (samples.isNotEmpty()) elevationView.setContent { ElevationChartContent(Modifier.height(120.dp), samples) }
        }
        // the toolbar's menu: the event's program, the race's route, today's weather alerts
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_program -> preferences.navigate(R.id.programBottomSheetFragment)
                R.id.action_route_map -> preferences.navigate(R.id.routeMapFragment, bundleOf("raceId" to (trackingViewModel.raceIdData.value?.id ?: -1L)))
                R.id.action_weather_alerts -> preferences.navigate(R.id.weatherAlertDetailBottomSheet, bundleOf("date" to today()))
            }
            true
        }
        // the own GPS session finished (stopped, or its participant finished): the race finish dialog shows the result
        var sessionHeld = false
        raceViewModel.locationState.observe(viewLifecycleOwner) { session ->
            if (sessionHeld && session == null) preferences.navigate(R.id.raceFinishDialogFragment)
            sessionHeld = session != null
        }
        trackingViewModel.participantsLive.observe(viewLifecycleOwner) { showParticipants() }
        // the race's route and timing loops drawn, and whether it is live
        trackingViewModel.race.observe(viewLifecycleOwner, TrackingObserver(this, 0))
        // what is opened from the map, the map type, the camera mode (while resumed) and the points of interest (while started)
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 2))
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 4))
        viewLifecycleOwner.lifecycleScope.launch(block = TrackingMapCollector(this, 6))
        binding.bottomNavigation.setOnItemSelectedListener(callbacks)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, callbacks)
        binding.mapContainer.getFragment<SupportMapFragment>().getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnCameraMoveStartedListener(callbacks)
            googleMap.setOnInfoWindowClickListener(callbacks)
            windAnimator.map = googleMap
            trackingViewModel.mapVC.map = googleMap
            showParticipants()
        }
    }

    /** The start of today, as the weather sheets take their "date". */
    private fun today() = ZonedDateTime.now().truncatedTo(ChronoUnit.DAYS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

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
                it.isVisible = trackingViewModel.showMarkers.value != false
                participantMarkers[passing.participantId] = it
                markerManager.add(it)
            }
        }
    }

    /** The camera follows the selected participant again (after the user moved the map). */
    fun recenter() {
        trackingViewModel.focusParticipant(trackingViewModel.selectedParticipantIdLiveData.value)
    }

    /** Whether location access is granted ([includeBackground]: in the background too). */
    fun hasLocationPermission(includeBackground: Boolean): Boolean {
        val context = requireContext()
        val granted = { permission: String -> ContextCompat.checkSelfPermission(context, permission) == 0 }
        val foreground = granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)
        return foreground && (!includeBackground || Build.VERSION.SDK_INT < 29 || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
    }

    /** With location access, [onGranted] runs (and with [goToLocation] the camera moves to the user); without it, it is asked for. */
    fun requireLocationAccess(goToLocation: Boolean, onGranted: () -> Any?) {
        if (!hasLocationPermission(includeBackground = false)) {
            locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            return
        }
        if (goToLocation) {
            userLocation?.let { map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude))) }
        }
        onGranted()
    }

    /** Says why the location is needed; its button asks for it again. */
    fun showPermissionRationaleDialog() {
        DialogBuilder(requireContext(), 0).apply {
            setTitle(R.string.generic_location_permission_title)
            setMessage(R.string.generic_location_permission_subtitle)
            setPositiveButton(R.string.generic_location_permission_button_text) { _, _ ->
                locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            setNegativeButton(R.string.generic_cancel)
        }.show()
    }

    /** The user's location kept up to date (every 5 s). */
    @android.annotation.SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (!hasLocationPermission(includeBackground = false)) return
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build()
        LocationServices.getFusedLocationProviderClient(requireContext())
            .requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    fun removeLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(locationCallback)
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
