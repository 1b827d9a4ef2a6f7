/*
 * Shows a live-tracking map that keeps the screen on while its view exists, zooms to route bounds
 * and can follow the device with a tilted camera. `onViewCreated` wires views and observers, then
 * launches `setUpMap`, which waits for the map and its first render before styling it and creating
 * a `MapOverlayController`. View-model LiveData drive camera bounds, bottom-sheet state and
 * `visibleItems`, a set that this fragment and the overlay controller both write.
 * `startLocationUpdates` checks location permission each time it requests updates and asks for
 * permission when it is missing. Updates are removed in `onPause` and are not restarted
 * automatically on resume.
 */
package nu.veldezo.event_core.feature.route

import analytics.AnalyticsEvent
import android.Manifest
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import dialog.DialogBuilder
import helpers.apiClient
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.databinding.FragmentRouteMapBinding
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import parameters.BooleanParam
import permissions.LocationUtils
import session.SessionInfo
import tracking.MapOverlayController
import ui.NavigationBarStyler
import util.observe
import util.resolveColor
import util.viewBinding

@AndroidEntryPoint
class RouteMapFragment : Hilt_RouteMapFragment() {

    private val binding by viewBinding(FragmentRouteMapBinding::bind)
    val viewModel: RouteMapViewModel by viewModels()

    private val preferences by apiClient()

    /**
     * Cached from `viewModel.mapType`; the overlay controller reads it through a lambda, so it
     * always sees the latest value rather than a copy taken at construction.
     */
    private var mapType: MapType = MapType.STANDARD
    /**
     * Stays null until `setUpMap` has passed both waits; until then `updateCamera` and
     * `zoomToBounds` do nothing because of the safe calls.
     */
    var googleMap: GoogleMap? = null
    private var mapController: MapOverlayController? = null
    /**
     * Cleared and refilled on every `mapItems` emission, and also grown by the overlay
     * controller's callback; as a set of `Any?` it keeps null and drops duplicates.
     */
    val visibleItems = mutableSetOf<Any?>()
    private val lazyRaceMarkers = lazy { mutableMapOf<Long, Marker>() }
    private val lazyPoiMarkers = lazy { mutableMapOf<Long, Marker>() }

    /**
     * Ignores the returned grant map and re-queries permission, so the icon and updates follow the
     * real state after a grant or a denial.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
        updateTrackingIcon(hasLocationPermission())
        if (hasLocationPermission()) {
            startLocationUpdates()
        }
    }
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * Asks for high-accuracy fixes about every 5 s and accepts them as often as every 2.5 s.
     */
    private val locationRequest = LocationRequest.create().apply {
        interval = 5000L
        fastestInterval = 2500L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the first location of a batch is used; an empty batch is ignored.
            val location = locationResult.locations.firstOrNull() ?: return

            // In `TOP_DOWN` the camera stays on the route bounds, so fixes do not move it.
            if (viewModel.mapViewMode.value != MapViewMode.TOP_DOWN) {
                updateCamera(location)
            }
        }
    }

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private val lazyOverlay = lazy { mutableListOf<Any>() }
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundles are ignored; picking a race or POI collapses the sheet, while `sheet_closed`
        // hides it fully.
        setFragmentResultListener("request_selected_race") { _, _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        setFragmentResultListener("request_selected_poi") { _, _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        setFragmentResultListener("sheet_closed") { _, _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun onPause() {
        super.onPause()
        // Only `startLocationUpdates` resumes updates; `onResume` just refreshes the icon.
        LocationServices.getFusedLocationProviderClient(requireContext()).removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        updateTrackingIcon(hasLocationPermission())
    }

    override fun onDestroyView() {
        // Undoes the keep-screen-on flag added in `onViewCreated`, so the flag does not outlive
        // this view on the shared activity window.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.track(AnalyticsEvent("live_tracking_view", BooleanParam(null, 3)))
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The bottom bar gets side and bottom system-bar insets as padding and the container gets
        // the top one; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.bottomNavigation.setPadding(insets.left, 0, insets.right, insets.bottom)
            binding.container.updatePadding(top = insets.top)

            windowInsets
        }

        binding.notificationButton.setOnClickListener { showPermissionDialog() }
        binding.trackingButton.setOnClickListener { startLocationTracking() }

        binding.bottomNavigation.itemRippleColor = SessionInfo.rippleColor()
        binding.locationButton.imageTintList = SessionInfo.primaryColorStateList()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.sheetContainer).apply {
            addBottomSheetCallback(bottomSheetCallback)
            state = BottomSheetBehavior.STATE_HIDDEN
        }

        NavigationBarStyler.applyColors(
            binding.bottomNavigation,
            SessionInfo.primaryColor(),
            resolveColor(requireContext(), R.attr.colorOnSurface)
        )
        // Every item selection switches to `TOP_DOWN`, whichever item it is; returning true lets
        // the item show as selected.
        binding.bottomNavigation.setOnItemSelectedListener {
            setMapViewMode(MapViewMode.TOP_DOWN)
            true
        }
        binding.bottomNavigation.selectedItemId = 2131363614

        binding.refreshLocationButton.setOnClickListener { startLocationUpdates() }
        binding.grantPermissionButton.setOnClickListener { requestLocationPermission() }

        if (Feature.WEATHER.isEnabled()) {
            // The composition is disposed with the view tree's lifecycle, not when the view
            // detaches.
            binding.weatherComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.weatherComposeView.setContent { RouteMapWeather(viewModel) }
        }

        binding.overlayComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.overlayComposeView.setContent { RouteMapOverlay(viewModel) }

        binding.locationButton.setOnClickListener { startLocationTracking() }

        // Launched in the view model's scope, so both loads run side by side and are not cancelled
        // when this view is destroyed.
        viewModel.viewModelScope.launch { viewModel.loadRaces() }
        viewModel.viewModelScope.launch { viewModel.loadPointsOfInterest() }

        observe(viewModel.mapType, viewLifecycleOwner) { type -> mapType = type }

        // Each new list of route points re-frames the camera; this has no effect before the map is
        // ready.
        viewModel.routePoints.observe(viewLifecycleOwner) { points -> zoomToBounds(points) }
        viewModel.showRaceEvent.observe(viewLifecycleOwner) { _ ->
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        viewModel.mapItems.observe(viewLifecycleOwner) { items ->
            visibleItems.clear()
            visibleItems.addAll(items)
        }

        // Runs in the fragment's `lifecycleScope`, so leaving the fragment cancels the suspended
        // waits inside `setUpMap`.
        lifecycleScope.launch {
            setUpMap()
        }
    }

    // Waits for the map and its first load, then styles it and attaches the marker overlay
    suspend fun setUpMap() {
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // Suspends until `getMapAsync` delivers the map instance.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
        // Styling and the overlay wait until the first full render of the map has finished; this
        // wait is cancelled with lifecycleScope too.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // `context` can be null if the fragment detached during the waits; in that case styling is
        // skipped but the rest still runs.
        context?.let { map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, 2131952113)) }
        map.isIndoorEnabled = false
        // A tap on empty map area hides the bottom sheet.
        map.setOnMapClickListener { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN }
        val uiSettings = map.uiSettings
        uiSettings.isMyLocationButtonEnabled = false
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isZoomControlsEnabled = false
        uiSettings.isCompassEnabled = false
        uiSettings.isTiltGesturesEnabled = false

        googleMap = map
        // The controller gets the view-model ticker openers plus lambdas for the current map type
        // and for registering visible items.
        mapController = MapOverlayController(
            map,
            viewModel::openRaceTicker,
            viewModel::openHighlightTicker,
            { mapType },
            { item: Any? -> visibleItems.add(item) }
        )

        // Without permission this only prompts; the permission callback starts updates but does
        // not turn on the my-location layer.
        if (hasLocationPermission()) {
            googleMap?.isMyLocationEnabled = true
        } else {
            requestLocationPermission()
        }
    }

    /**
     * Without permission this just prompts. With permission it starts updates and lets
     * `LocationUtils` report whether location is switched on, which sets the icon.
     */
    private fun startLocationTracking() {
        if (!hasLocationPermission()) {
            requestLocationPermission()
            return
        }

        startLocationUpdates()
        LocationUtils.checkLocationEnabled(requireContext()) { enabled: Boolean -> updateTrackingIcon(enabled) }
    }

    /**
     * `requestedPrecise` defaults to false and is passed straight through to
     * `LocationUtils.hasPermission`.
     */
    private fun hasLocationPermission(requestedPrecise: Boolean = false): Boolean {
        return LocationUtils.hasPermission(requireContext(), requestedPrecise)
    }

    private fun updateCamera(location: Location) {
        // Centers on the fix at zoom 18 with a 45° tilt, using the fix's bearing so the map turns
        // with the device's heading.
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(location.latitude, location.longitude), 18.0f, 45.0f, location.bearing)))
    }

    /**
     * Stores the mode first, so `locationCallback` sees it on the next fix. `TOP_DOWN` frames the
     * current race's route if the race value is a `Race`; any other mode starts tracking.
     */
    private fun setMapViewMode(selectedMode: MapViewMode) {
        viewModel.mapViewMode.value = selectedMode

        if (selectedMode == MapViewMode.TOP_DOWN) {
            (viewModel.race.value as Race?)?.let { race ->
                zoomToBounds(race.routePoints)
            }
        } else {
            startLocationTracking()
        }
    }

    private fun requestLocationPermission() {
        if (!hasLocationPermission()) {
            // Fine and coarse are requested together; the user may grant only coarse.
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

    private fun startLocationUpdates() {
        if (hasLocationPermission()) {
            // Callbacks arrive on the main looper, so `updateCamera` touches the map on the UI
            // thread.
            LocationServices.getFusedLocationProviderClient(requireContext())
                .requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())!!
        } else {
            requestLocationPermission()
        }
    }

    private fun showPermissionDialog() {
        // The positive button starts location tracking; the negative button has no listener.
        DialogBuilder(requireContext(), 0).apply {
            setIcon(R.drawable.ic_stat_notification, null)
            setTitle(R.string.notification_permission_title)
            setMessage(R.string.notification_permission_description)
            setPositiveButton(R.string.generic_ok) { _, _ ->
                startLocationTracking()
            }
            setNegativeButton(R.string.generic_cancel)
            show()
        }
    }

    /**
     * Builds the smallest box holding every point and animates to it with 100 px padding over 500
     * ms. For example, (0,0) and (1,2) give a box from 0–1 latitude and 0–2 longitude. An empty
     * list leaves the camera unchanged.
     */
    fun zoomToBounds(latLngList: List<LatLng>) {
        if (latLngList.isNotEmpty()) {
            val bounds = if (latLngList.isEmpty()) {
                null
            } else {
                val builder = LatLngBounds.Builder()
                for (latLng in latLngList) {
                    builder.include(latLng)
                }
                builder.build()
            }
            bounds?.let {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(it, 100), 500, null)
            }
        }
    }

    /**
     * Chooses the enabled or disabled location drawable from the given flag.
     */
    private fun updateTrackingIcon(locationEnabled: Boolean) {
        binding.locationButton.setImageResource(
            if (locationEnabled) R.drawable.ic_my_location_16dp else R.drawable.ic_location_disabled_16dp
        )
    }
}
