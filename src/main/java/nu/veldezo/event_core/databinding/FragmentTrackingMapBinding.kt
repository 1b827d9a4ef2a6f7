package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_tracking_map, as the Android build generates it. */
class FragmentTrackingMapBinding private constructor(
    private val rootView: FrameLayout,
    val toolbar: MaterialToolbar,
    val mapContainer: FragmentContainerView,
    val markerContainer: FrameLayout,
    val bottomNavigation: BottomNavigationView,
    val raceStatusView: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTrackingMapBinding {
            val root = inflater.inflate(R.layout.fragment_tracking_map, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentTrackingMapBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentTrackingMapBinding(rootView as FrameLayout, required(R.id.toolbar), required(R.id.map_container), required(R.id.marker_container), required(R.id.bottom_navigation), required(R.id.race_status_view))
        }
    }
}
