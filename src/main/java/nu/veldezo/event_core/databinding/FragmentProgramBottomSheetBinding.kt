/*
 * Binds the program bottom sheet, a FrameLayout root holding a RecyclerView list, a progress bar
 * and a LinearLayout with the ID snackbar. inflate creates the tree, and bind resolves the three
 * children.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_program_bottom_sheet, as the Android build generates it. */
class FragmentProgramBottomSheetBinding private constructor(
    private val rootView: FrameLayout,
    val list: RecyclerView,
    val progressBar: ProgressBar,
    val snackbar: LinearLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProgramBottomSheetBinding {
            // The layout is inflated against parent even when it will not be attached, so the
            // root's layout attributes resolve against the parent's type.
            val root = inflater.inflate(R.layout.fragment_program_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentProgramBottomSheetBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // snackbar here is a plain LinearLayout found by ID, so the view with that ID in the
            // layout must be a LinearLayout or a subclass.
            return FragmentProgramBottomSheetBinding(rootView as FrameLayout, required(R.id.list), required(R.id.progress_bar), required(R.id.snackbar))
        }
    }
}
