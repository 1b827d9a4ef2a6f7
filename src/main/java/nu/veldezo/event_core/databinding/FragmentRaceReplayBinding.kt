/*
 * Binds the race replay layout, a FrameLayout root around one RecyclerView. inflate creates the
 * tree, and bind resolves the list by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import androidx.recyclerview.widget.RecyclerView

/** View binding of R.layout.fragment_race_replay, as the Android build generates it. */
class FragmentRaceReplayBinding private constructor(
    private val rootView: FrameLayout,
    val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRaceReplayBinding {
            val root = inflater.inflate(R.layout.fragment_race_replay, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentRaceReplayBinding {
            // The local helper is generic so that one lookup serves every typed field. Here V is
            // RecyclerView, and the elvis turns a null lookup into an exception naming the list
            // ID.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentRaceReplayBinding(rootView as FrameLayout, required(R.id.list))
        }
    }
}
