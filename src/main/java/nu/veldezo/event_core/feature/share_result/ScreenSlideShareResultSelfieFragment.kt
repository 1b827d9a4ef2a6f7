/*
 * Shows the selfie page of the share-result pager, an embedded Google map with a progress
 * indicator, driven by the parent fragment's ShareResultViewModel. Map state and readiness from
 * that view model toggle the spinner and the map, while a coroutine waits for the map and
 * configures it. Fragment results under "requestKey" on the activity's fragment manager go to
 * onSelfieResult.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.maps.android.ktx.awaitMap
import com.google.maps.android.ktx.awaitMapLoad
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.viewBinding
import nu.veldezo.event_core.databinding.FragmentShareResultSelfiePageBinding
import theme.primaryColorStateList

@AndroidEntryPoint
class ScreenSlideShareResultSelfieFragment : Hilt_ScreenSlideShareResultSelfieFragment() {

    // Shared with the hosting fragment
    private val viewModel: ShareResultViewModel by viewModels({ requireParentFragment() })

    // View binding
    private val binding by viewBinding(FragmentShareResultSelfiePageBinding::bind) { googleMap = null }

    /**
     * Assigned by initMap and reset to null by the lambda given to the binding delegate.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_share_result_selfie_page, container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progress.indeterminateTintList = primaryColorStateList()

        // The spinner stays visible while mapState is null and hides once any state arrives.
        viewModel.mapState.observe(viewLifecycleOwner) { state ->
            binding.progress.isVisible = state == null
        }

        viewModel.mapReady.observe(viewLifecycleOwner) { ready ->
            binding.map.isVisible = ready
        }

        // Initialize map
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched on the view lifecycle scope, so a pending wait for the map is cancelled if
            // the view is destroyed first.
            initMap()
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "requestKey", viewLifecycleOwner
        ) { _, bundle ->
            viewModel.onSelfieResult(bundle)
        }
    }

    private suspend fun initMap() {
        // Suspend until the map is ready and loaded
        googleMap = binding.map.getFragment<SupportMapFragment>().awaitMap().apply {
            awaitMapLoad()
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            setOnMapClickListener {
                // no-op
            }

            // Returning true consumes the click, so the map's default marker behaviour does not
            // run.
            setOnMarkerClickListener {
                // Consume click
                true
            }
        }
    }

    companion object
}
