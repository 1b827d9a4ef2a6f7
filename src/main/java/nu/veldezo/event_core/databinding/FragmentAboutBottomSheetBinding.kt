package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_about_bottom_sheet, as the Android build generates it. */
class FragmentAboutBottomSheetBinding private constructor(
    private val rootView: FrameLayout,
    val container: LinearLayout,
    val textBuildNumber: TextView,
    val textCopyright: TextView,
    val textVersion: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAboutBottomSheetBinding {
            // Inflating with attach false and adding the view by hand makes the call return the
            // layout's root whether or not it gets attached.
            val root = inflater.inflate(R.layout.fragment_about_bottom_sheet, parent, false)
            // With a null parent nothing is attached, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentAboutBottomSheetBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return FragmentAboutBottomSheetBinding(
                rootView as FrameLayout, required(R.id.container), required(R.id.text_build_number),
                required(R.id.text_copyright), required(R.id.text_version),
            )
        }
    }
}
