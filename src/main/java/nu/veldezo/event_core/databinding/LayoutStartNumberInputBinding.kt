/*
 * Binds a FrameLayout that holds an AppCompatEditText input. inflate creates the tree and bind
 * finds the input by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.layout_start_number_input, as the Android build generates it. */
class LayoutStartNumberInputBinding private constructor(
    private val rootView: FrameLayout,
    val container: FrameLayout,
    val input: AppCompatEditText,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutStartNumberInputBinding {
            val root = inflater.inflate(R.layout.layout_start_number_input, parent, false)
            if (attachToParent) parent?.addView(root)
            // Returns only after bind, so a layout lacking the input fails on inflate rather than
            // on first use.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): LayoutStartNumberInputBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // container is the root view itself, so container and getRoot() are the same
            // FrameLayout. Only the input is looked up, and a missing R.id.input throws
            // NullPointerException naming the resource.
            return LayoutStartNumberInputBinding(
                rootView as FrameLayout, rootView, required(R.id.input),
            )
        }
    }
}
