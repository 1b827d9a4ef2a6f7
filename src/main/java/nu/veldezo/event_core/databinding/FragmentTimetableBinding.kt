/*
 * Binds a ConstraintLayout screen with header and content containers, an image, a title, a live
 * button, a map fragment container, two compose views and a recycler. inflate builds the tree and
 * bind resolves all nine children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_timetable, as the Android build generates it. */
class FragmentTimetableBinding private constructor(
    private val rootView: ConstraintLayout,
    val timetableContent: LinearLayout,
    val timetableHeader: LinearLayout,
    val timetableRoot: ImageView,
    val timetableTitle: TextView,
    val liveButton: MaterialButton,
    val timetableMap: FragmentContainerView,
    val timetableCompose: ComposeView,
    val tickerCompose: ComposeView,
    val timetableRecycler: RecyclerView,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given to bind, not the view found under R.id.timetable_root,
     * which is a separate ImageView field.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTimetableBinding {
            val root = inflater.inflate(R.layout.fragment_timetable, parent, false)
            // Leaves the view detached unless attachToParent is true and a parent exists.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentTimetableBinding {
            // Each call's type comes from the constructor parameter it fills. So
            // R.id.timetable_root must be an ImageView and R.id.live_button a MaterialButton, or
            // the call fails with ClassCastException.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentTimetableBinding(
                rootView as ConstraintLayout, required(R.id.timetable_content), required(R.id.timetable_header),
                required(R.id.timetable_root), required(R.id.timetable_title), required(R.id.live_button),
                required(R.id.timetable_map), required(R.id.timetable_compose), required(R.id.ticker_compose),
                required(R.id.timetable_recycler),
            )
        }
    }
}
