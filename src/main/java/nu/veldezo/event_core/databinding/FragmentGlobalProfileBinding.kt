/*
 * Exposes the global profile layout's RecyclerView and name text under a linear-layout root. Both
 * come from bind, reached directly or via inflate, and both must be present or binding throws.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_profile_global, as the Android build generates it. */
class FragmentGlobalProfileBinding private constructor(
    private val rootView: LinearLayout,
    val recyclerView: RecyclerView,
    val tvName: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGlobalProfileBinding {
            // Passing parent here while not attaching gives the root layout params based on parent
            // without adding it. The addView below does the adding.
            val root = inflater.inflate(R.layout.fragment_profile_global, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentGlobalProfileBinding {
            // The thrown message names the missing id through getResourceName on the root's
            // resources.
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentGlobalProfileBinding(
                rootView as LinearLayout, required(R.id.recycler_view), required(R.id.tv_name),
            )
        }
    }
}
