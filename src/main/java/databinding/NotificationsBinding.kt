/*
 * Binds the notifications layout: a FrameLayout root holding one RecyclerView, reached through
 * inflate or bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.notifications, as the Android build generates it. */
class NotificationsBinding private constructor(
    private val rootView: FrameLayout,
    val recycler: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationsBinding {
            // Inflated with parent for layout params, and attached by hand only when
            // attachToParent is set and parent is not null.
            val root = inflater.inflate(R.layout.notifications, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): NotificationsBinding {
            // A layout without the recycler id throws NullPointerException naming that resource.
            val recycler = rootView.findViewById<RecyclerView>(R.id.recycler)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.recycler))
            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return NotificationsBinding(rootView as FrameLayout, recycler)
        }
    }
}
