package profilesetup

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment

/**
 * The GPS setup step's callbacks: the location permission's result (a permission to granted map) and the
 * window insets (the step is padded clear of the system bars).
 */
class GpsSetupCallback(val fragment: ProfileSetupGpsFragment) : ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Any?) {
        val granted = (result as Map<*, *>).values.any { it == true }
        if (fragment.gpsViewModel.permissionGranted.value != granted) {
            fragment.gpsViewModel.permissionGranted.value = granted
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = bars.top, bottom = bars.bottom)
        return insets
    }
}
