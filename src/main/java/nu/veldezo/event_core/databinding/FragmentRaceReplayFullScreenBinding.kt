/*
 * Binds the full-screen race replay, a FrameLayout root holding a close ImageButton and a
 * FragmentContainerView for the map. Callers reach the container through map; this binding only
 * finds it and adds no fragment to it.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import android.widget.ImageButton
import androidx.fragment.app.FragmentContainerView

/** View binding of R.layout.fragment_race_replay_full_screen, as the Android build generates it. */
class FragmentRaceReplayFullScreenBinding private constructor(
    private val rootView: FrameLayout,
    val closeButton: ImageButton,
    val map: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRaceReplayFullScreenBinding {
            val root = inflater.inflate(R.layout.fragment_race_replay_full_screen, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentRaceReplayFullScreenBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The close button is looked up before the map container, so when both are missing
            // only close_button appears in the exception.
            return FragmentRaceReplayFullScreenBinding(rootView as FrameLayout, required(R.id.close_button), required(R.id.map))
        }
    }
}
