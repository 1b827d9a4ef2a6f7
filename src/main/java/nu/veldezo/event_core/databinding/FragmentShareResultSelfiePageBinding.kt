/*
 * Gives typed access to a FrameLayout page holding a fragment container and a progress bar.
 * inflate creates the tree and bind resolves both children by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentContainerView

/** View binding of R.layout.fragment_share_result_selfie_page, as the Android build generates it. */
class FragmentShareResultSelfiePageBinding private constructor(
    private val rootView: FrameLayout,
    val map: FragmentContainerView,
    val progress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShareResultSelfiePageBinding {
            val root = inflater.inflate(R.layout.fragment_share_result_selfie_page, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentShareResultSelfiePageBinding {
            // Generic, so each call takes its view type from the constructor parameter it fills. A
            // view of another type fails with ClassCastException at that point.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentShareResultSelfiePageBinding(rootView as FrameLayout, required(R.id.map), required(R.id.progress))
        }
    }
}
