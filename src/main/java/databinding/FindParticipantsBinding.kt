/*
 * Binds the find-participants layout's two RecyclerViews by id; inflate builds the view and then
 * calls bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.find_participants, as the Android build generates it. */
class FindParticipantsBinding private constructor(
    private val rootView: LinearLayout,
    val resultsRecycler: RecyclerView,
    val secondaryRecycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FindParticipantsBinding {
            // Inflated against parent only for its layout params, not attached, then added only if
            // asked; with a null parent nothing is attached.
            val root = inflater.inflate(R.layout.find_participants, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FindParticipantsBinding {
            // Throws NullPointerException naming the missing id's resource, so a layout without
            // either recycler fails at bind time.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root must be a LinearLayout, or the cast throws.
            return FindParticipantsBinding(rootView as LinearLayout, required(R.id.results_recycler), required(R.id.secondary_recycler))
        }
    }
}
