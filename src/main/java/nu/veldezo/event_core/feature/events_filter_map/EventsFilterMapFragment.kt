package nu.veldezo.event_core.feature.events_filter_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.J_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.event.settings.DispatchLambda
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event

/**
 * The events map: a marker for each event the stored filter keeps that has a place; a new filter reloads them. A tap
 * on a marker selects it and opens its event's sheet; when the sheet closes the marker is deselected.
 */
class EventsFilterMapFragment : Fragment() {
    val viewModel by viewModels<EventsFilterMapViewModel>()

    /** The view model comes from the app's graph, as for the Hilt screens. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = x1_2.n(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(requireContext()).apply { onCreate(savedInstanceState) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch(block = J_2(this, null, 10))
        setFragmentResultListener("sheet_closed", DispatchLambda(17, this)::invoke)
    }

    override fun onStart() {
        super.onStart()
        (view as? MapView)?.onStart()
    }

    override fun onResume() {
        super.onResume()
        (view as? MapView)?.onResume()
    }

    override fun onPause() {
        (view as? MapView)?.onPause()
        super.onPause()
    }

    override fun onStop() {
        (view as? MapView)?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        (view as? MapView)?.onDestroy()
        super.onDestroyView()
    }

    /** The marker tapped and its event while its sheet shows. */
    var selectedMarker: Pair<Marker, Event>? = null

    /** A selected marker shows its event's name (and is kept with the event as [selectedMarker]); else it hides it. */
    fun selectMarker(marker: Marker, event: Event, selected: Boolean) {
        selectedMarker = if (selected) marker to event else null
        if (selected) marker.showInfoWindow() else marker.hideInfoWindow()
    }

    /** A tap on a marker: it is selected and its event's sheet opens. */
    val onMarkerClick = GoogleMap.OnMarkerClickListener { marker ->
        val event = marker.tag as Event
        selectMarker(marker, event, true)
        findNavController().navigate(R.id.eventDetailBottomSheetFragment, bundleOf("eventId" to event.id))
        true
    }

    /** Puts a marker on the map for each event the view model loads. */
    fun initialize() {
        (requireView() as MapView).getMapAsync { map ->
            map.setOnMarkerClickListener(onMarkerClick)
            viewModel.events.observe(viewLifecycleOwner) { events ->
                map.clear()
                for (event in events) {
                    val latitude = event.latitude ?: continue
                    val longitude = event.longitude ?: continue
                    map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(event.name))?.tag = event
                }
            }
        }
    }
}
