package bindings

import android.view.LayoutInflater
import android.view.View
import nu.veldezo.event_core.R

/**
 * A view binding shared by several small layouts (R8 merged them; [kind] tells which): a root and two views.
 * [inflate] gives the point-of-interest marker (marker_poi: its tinted background and its icon).
 */
class ButtonBinding(val root: View, val icon: View, val background: View, val kind: Int) {
    companion object {
        fun inflate(inflater: LayoutInflater): ButtonBinding {
            val view = inflater.inflate(R.layout.marker_poi, null, false)
            var id = R.id.markerPoiIcon
            val icon = view.findViewById<View>(id)
            if (icon != null) {
                id = R.id.markerPoiBackground
                val background = view.findViewById<View>(id)
                if (background != null) return ButtonBinding(view, icon, background, 0)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
