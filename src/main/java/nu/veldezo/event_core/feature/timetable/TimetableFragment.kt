/*
 * Shows one race's timetable: a list of updates fed by TimetableViewModel, a Google map, a live
 * button and two Compose areas. onCreate starts the view model's loading once per view model,
 * keyed by the race id from the navigation arguments. onViewCreated then wires insets, clicks and
 * observers to the current view. Map setup runs in a coroutine that waits for the map and its
 * first load, so googleMap and ticker stay unset until that finishes. The live button and the
 * Ticker both call back into the view model's ticker-opening methods.
 */
package nu.veldezo.event_core.feature.timetable

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import colors.toColorStateList
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import extensions.observeChanges
import extensions.viewBinding
import featureviews.bindFeatures
import fragments.fragmentScope
import extensions.lazyNavController
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentTimetableBinding
import nu.veldezo.event_core.global.Feature
import session.SessionInfo
import timetable.TickerViewModel
import timetable.TimetableAdapter
import timetable.TimetableArgs
import timetable.TimetableViewModel
import tracking.Ticker

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment() {

    /**
     * The trailing block resets googleMap to null; setupMap assigns it again once a new map has
     * loaded.
     */
    private val binding by viewBinding(FragmentTimetableBinding::bind) { googleMap = null }

    private val args by navArgs<TimetableArgs>()

    private val timetableViewModel: TimetableViewModel by viewModels()

    private val tickerViewModel: TickerViewModel by viewModels()

    private val navController by lazyNavController()

    /**
     * Created with the fragment rather than the view, so the same adapter is attached to each
     * recreated recycler.
     */
    private val adapter = TimetableAdapter(TimetableAdapter.DIFF_CALLBACK)

    private var googleMap: GoogleMap? = null

    /**
     * Reading this before setupMap has finished throws UninitializedPropertyAccessException.
     */
    private lateinit var ticker: Ticker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs in onCreate so loading is not restarted each time the view is recreated; raceId is
        // set before either job starts, so a view model kept across a recreated fragment (raceId
        // no longer -1) is not started again.
        if (timetableViewModel.raceId.get() == -1L) timetableViewModel.run {
            val id = args.id
            raceId.set(id)
            // Both jobs run side by side on viewModelScope, so they survive configuration changes
            // and are cancelled only when the view model is cleared.
            viewModelScope.launch { loadPoiCache(id) }
            viewModelScope.launch { observeUpdates(id) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Relies on timetableContent already having a LayoutTransition; CHANGING also animates
        // children that resize, not only ones added or removed.
        binding.timetableContent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Returning the insets unconsumed lets them continue to child views such as the header,
        // which needs its own listener below.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.timetableRecycler.updatePadding(bottom = systemBars.bottom)
            insets
        }
        // Only the status bar height is applied here, so the header's content starts just below
        // the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.timetableHeader) { header, insets ->
            header.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }

        binding.timetableRoot.setOnClickListener { navController.navigateUp() }

        bindFeatures(binding.timetableTitle, arrayOf(Feature.LIVE_TRACKING), true) { }

        binding.liveButton.apply {
            iconTint = SessionInfo.iconTint
            setTextColor(SessionInfo.textColor)
            // args.id is the same value onCreate stored as raceId.
            setOnClickListener { timetableViewModel.openRaceTicker(args.id) }
        }

        binding.timetableRecycler.adapter = adapter

        binding.timetableTitle.setTextColor(SessionInfo.textColor.toColorStateList())

        // Compositions are disposed when the fragment's view lifecycle is destroyed rather than
        // when the view leaves its window.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

        binding.timetableCompose.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { }
        }

        timetableViewModel.lookupState.observe(viewLifecycleOwner) { }

        // Observers bound to viewLifecycleOwner are removed with the view, so a recreated view
        // does not stack duplicate observers.
        timetableViewModel.updates.observe(viewLifecycleOwner) { adapter.submitList(it) }

        timetableViewModel.mediator.observeChanges(viewLifecycleOwner) { }

        timetableViewModel.ticker.observe(viewLifecycleOwner) { }

        timetableViewModel.progress.observe(viewLifecycleOwner) { }

        binding.tickerCompose.apply {
            setViewCompositionStrategy(compositionStrategy)
            setContent { }
        }

        // Runs as a coroutine because setupMap suspends twice on map callbacks.
        fragmentScope().launch { setupMap() }
    }

    // Waits for the map and its first load, then styles it and attaches the ticker callbacks.
    private suspend fun setupMap() {
        val mapFragment = binding.timetableMap.getFragment<SupportMapFragment>()
        val map = suspendCancellableCoroutine { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }
        // Waits until the map has finished loading before styling it or creating the Ticker.
        suspendCancellableCoroutine { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // context is null once the fragment is detached; the style is then skipped but the other
        // settings still apply.
        context?.let {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, 2131952113))
        }
        // Returning false keeps the map's default marker click handling.
        map.setOnMarkerClickListener { false }
        map.setOnInfoWindowClickListener { }
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false

        // googleMap and ticker are assigned only here, after every map setting is in place.
        googleMap = map
        ticker = Ticker(
            map,
            timetableViewModel::openRaceTicker,
            timetableViewModel::openHighlightTicker,
            { },
            { },
        )
    }
}
