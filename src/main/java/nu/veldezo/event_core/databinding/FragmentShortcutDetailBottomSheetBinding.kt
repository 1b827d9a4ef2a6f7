/*
 * Gives typed fields to a bottom sheet's button and its name, subtitle and description text views.
 * inflate creates the LinearLayout tree and bind resolves each child once by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_shortcut_detail_bottom_sheet, as the Android build generates it. */
class FragmentShortcutDetailBottomSheetBinding private constructor(
    private val rootView: LinearLayout,
    val button: Button,
    val textDescription: TextView,
    val textName: TextView,
    val textSubtitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    /**
     * The constructor is private, so the companion is the only way to create an instance, and
     * every field comes from a successful lookup.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShortcutDetailBottomSheetBinding {
            val root = inflater.inflate(R.layout.fragment_shortcut_detail_bottom_sheet, parent, false)
            // Attaching after inflation, rather than through the inflater, keeps one path for both
            // cases. With attachToParent true but a null parent, the view stays detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentShortcutDetailBottomSheetBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentShortcutDetailBottomSheetBinding(
                rootView as LinearLayout, required(R.id.button), required(R.id.text_description),
                required(R.id.text_name), required(R.id.text_subtitle),
            )
        }
    }
}
