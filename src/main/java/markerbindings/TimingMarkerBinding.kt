/*
 * Binds the start and finish timing-marker layouts. Both carry the same icon id, so bindStart and
 * bindFinish hand on to one private bind.
 */
package markerbindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import nu.veldezo.event_core.R

/** View binding of the start (marker_start) and finish (marker_finish_2) timing markers. */
class TimingMarkerBinding(val root: FrameLayout, val markerFinishIcon: ImageView) {
    companion object {
        fun bindStart(view: View): TimingMarkerBinding = bind(view)

        fun bindFinish(view: View): TimingMarkerBinding = bind(view)

        private fun bind(view: View): TimingMarkerBinding {
            // A layout without markerFinishIcon fails here, with the resource name in the message.
            // The cast at the return also needs a FrameLayout root.
            val icon = view.findViewById<ImageView>(R.id.markerFinishIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.markerFinishIcon))
            return TimingMarkerBinding(view as FrameLayout, icon)
        }
    }
}
