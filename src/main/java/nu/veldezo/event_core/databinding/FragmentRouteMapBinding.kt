/*
 * Binds the route map screen. Its CoordinatorLayout root holds a map container, two ComposeViews
 * for overlay and weather content, several map control buttons, a bottom navigation bar and a
 * sheet container. bind resolves each child by ID and wraps the sheet container in
 * LayoutRouteMapBottomSheetBinding. That nested binding is declared beside it, is built through
 * its constructor rather than a bind function, and uses the same FrameLayout as both its root and
 * its only field.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_route_map, as the Android build generates it. */
class FragmentRouteMapBinding private constructor(
    private val rootView: CoordinatorLayout,
    val container: FrameLayout,
    val mapContainer: FragmentContainerView,
    val overlayComposeView: ComposeView,
    val weatherComposeView: ComposeView,
    val notificationButton: ImageButton,
    val trackingButton: ImageButton,
    val locationButton: ImageView,
    val refreshLocationButton: MaterialButton,
    val grantPermissionButton: MaterialButton,
    val bottomNavigation: BottomNavigationView,
    val bottomSheet: LayoutRouteMapBottomSheetBinding,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRouteMapBinding {
            val root = inflater.inflate(R.layout.fragment_route_map, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentRouteMapBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Every lookup is evaluated in argument order, so the sheet container is found last
            // and its absence is reported only when all earlier IDs exist.
            return FragmentRouteMapBinding(
                rootView as CoordinatorLayout, required(R.id.container), required(R.id.map_container),
                required(R.id.overlay_compose_view), required(R.id.weather_compose_view), required(R.id.notification_button),
                required(R.id.tracking_button), required(R.id.location_button), required(R.id.refresh_location_button),
                required(R.id.grant_permission_button), required(R.id.bottom_navigation),
                required<FrameLayout>(R.id.sheet_container).let { LayoutRouteMapBottomSheetBinding(it, it) },
            )
        }
    }
}

/** View binding of the route map's sheet: its container, the sheet itself. */
class LayoutRouteMapBottomSheetBinding(private val rootView: View, val sheetContainer: FrameLayout) : ViewBinding {
    /**
     * Returns the view given first to the constructor. When built by FragmentRouteMapBinding.bind,
     * that is the sheet container itself.
     */
    override fun getRoot(): View = rootView
}
