package nu.veldezo.event_core.feature.events_filter_map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.J_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch

/** The events map: a marker for each event the stored filter keeps that has a place; a new filter reloads them. */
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
    }

    /** Puts a marker on the map for each event the view model loads. */
    fun initialize() {
        (requireView() as MapView).getMapAsync { map ->
            viewModel.events.observe(viewLifecycleOwner) { events ->
                map.clear()
                for (event in events) {
                    val latitude = event.latitude ?: continue
                    val longitude = event.longitude ?: continue
                    map.addMarker(MarkerOptions().position(LatLng(latitude, longitude)).title(event.name))
                }
            }
        }
    }
}
