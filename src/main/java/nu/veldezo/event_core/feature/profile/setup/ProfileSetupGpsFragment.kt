/*
 * A setup or settings step for location access. onResume reads whether location services are on
 * and whether fine-location permission is granted, and pushes only the values that changed into
 * GpsViewModel. Checking in onResume picks up changes the user makes in system settings or
 * permission dialogs before coming back. After the view is created, the fragment observes the view
 * model's events stream, and its permissionRequests stream opens the system dialog for fine and
 * coarse location, whose result goes to GpsSetupCallback.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import Ad.DispatchFunction
import extensions.viewBinding
import functions.FragmentFunction
import app.coroutines.ClickDispatcher
import handlers.FunctionObserver
import initializers.FragmentInitializer
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding
import profilesetup.GpsSetupCallback
import app.lambdas.GpsViewModel
import profilesetup.ProfileSetupViewModel
import session.SessionInfo

@AndroidEntryPoint
class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    val binding by viewBinding(this, FragmentProfileSetupGpsBinding::bind, DispatchFunction(5))
    val gpsViewModel by viewModels<GpsViewModel>()
    val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * registerForActivityResult has to be called before the fragment is created, which a field
     * initializer guarantees; calling it later throws IllegalStateException.
     */
    val permissionLauncher = registerForActivityResult(d0_2(2), GpsSetupCallback(this))

    /**
     * The initializer runs once, on first access to gpsHelper, not at construction.
     */
    val gpsHelper by lazy(FragmentInitializer(20, this))

    /** Opened from the settings (argument "is_editing") rather than in the first setup. */
    val isFromSettings by lazy { arguments?.getBoolean("is_editing") == true }

    companion object {
        fun newInstance() = ProfileSetupGpsFragment()
    }

    override fun onResume() {
        super.onResume()

        // Update GPS status
        val locationManager = requireContext().getSystemService("location") as LocationManager
        // API 28 and later report the overall location setting directly. Older versions lack that
        // call, so location counts as on when either provider is enabled. For example, GPS off
        // with network on gives true.
        val locationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")
        }
        // Only publish the status when it changed
        if (gpsViewModel.locationEnabled.value != locationEnabled) {
            gpsViewModel.locationEnabled.value = locationEnabled
        }

        // Update permission status
        val permissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        ) == PackageManager.PERMISSION_GRANTED
        // The first resume always publishes, because a null value compares unequal to both true
        // and false. Only fine location is checked, so a user who granted only approximate
        // location reads as not granted.
        if (gpsViewModel.permissionGranted.value != permissionGranted) {
            gpsViewModel.permissionGranted.value = permissionGranted
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, GpsSetupCallback(this))

        binding.btnImage.apply {
            setTextColor(SessionInfo.primaryColor())
            setOnClickListener(ClickDispatcher(22, this@ProfileSetupGpsFragment))
        }

        gpsViewModel.events.observe(viewLifecycleOwner, FunctionObserver(FragmentFunction(23, this), 22))
        // The emitted value is ignored. Every emission requests both location permissions
        // together.
        gpsViewModel.permissionRequests.observe(viewLifecycleOwner) {
            permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
    }
}
