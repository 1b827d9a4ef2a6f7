/*
 * Shows the live tracking step of the profile setup and gets the location permission for it. The
 * button asks the GpsViewModel, which is shared across the setup graph, for a permission request.
 * Each value that its permissionRequests emits launches the system dialog. The answer is written
 * back into the same view model's permissionGranted. Two insets listeners keep the content and the
 * image clear of the system bars.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupLiveTrackingBinding
import app.lambdas.GpsViewModel
import viewbinding.viewBinding

/**
 * Explanation for the live tracking feature.
 */
@AndroidEntryPoint
class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {

    companion object {
        /**
         * Builds the fragment with no arguments, so isEditing reads as false for an instance made
         * here.
         */
        fun newInstance() = ProfileSetupLiveTrackingFragment()
    }

    private val binding by viewBinding(FragmentProfileSetupLiveTrackingBinding::bind)

    // Shared with the other profile setup steps through the navigation graph
    val viewModel: GpsViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * True only when an "is_editing" argument exists and is true. A missing bundle or key gives
     * false. It is lazy, so arguments are read on first use rather than at construction.
     */
    private val isEditing by lazy { arguments?.getBoolean("is_editing") == true }

    /** Asks for the location permission; the answer goes to the shared view model. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { answers ->
        viewModel.permissionGranted.value = answers[Manifest.permission.ACCESS_FINE_LOCATION] == true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Only top and bottom follow the bars. With a 24 px status bar and a 48 px navigation
            // bar, the padding becomes top 24 and bottom 48, and side padding is left as it was.
            v.updatePadding(
                top = bars.top,
                bottom = bars.bottom,
            )

            // The insets are returned unconsumed so that child views, such as the image below,
            // still receive them for their own listeners.
            insets
        }

        // Setup views
        ViewCompat.setOnApplyWindowInsetsListener(binding.ivImage) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The image's top margin equals the status bar height and is recomputed on every
            // insets pass.
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = bars.top }
            insets
        }

        binding.btnGivePermission.setOnClickListener { viewModel.requestLocationPermission() }
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and not when the fragment is.
        viewModel.permissionRequests.observe(viewLifecycleOwner) {
            // Both fine and coarse location are requested, but the callback reads only the fine
            // answer. A user who grants only approximate location therefore leaves
            // permissionGranted false.
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }

}
