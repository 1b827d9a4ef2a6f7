/*
 * Wraps a FrameLayout whose one bound child is the list RecyclerView. inflate builds the tree and
 * bind finds the list by ID.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_shortcut_list, as the Android build generates it. */
class FragmentShortcutListBinding private constructor(
    private val rootView: FrameLayout,
    val list: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentShortcutListBinding {
            val root = inflater.inflate(R.layout.fragment_shortcut_list, parent, false)
            if (attachToParent) parent?.addView(root)
            // bind runs on every inflate, so a layout lacking R.id.list fails here rather than
            // later at first use.
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentShortcutListBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root cast and this single lookup are the only checks; other children of the
            // layout get no field.
            return FragmentShortcutListBinding(rootView as FrameLayout, required(R.id.list))
        }
    }
}
