/*
 * Binds the image overlay: a close button, an image view, and three text views for the text, the
 * title and the top title, all under a frame-layout root. inflate builds the layout, optionally
 * attaches it, then binds. bind alone serves a root built elsewhere.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

/** View binding of R.layout.fragment_image_overlay, as the Android build generates it. */
class FragmentImageOverlayBinding private constructor(
    private val rootView: FrameLayout,
    val closeButton: ImageButton,
    val image: ImageView,
    val text: TextView,
    val title: TextView,
    val topTitle: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentImageOverlayBinding {
            val root = inflater.inflate(R.layout.fragment_image_overlay, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentImageOverlayBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // text, title and topTitle share the TextView type, so only the order of the ids ties
            // each field to its view. Reordering the ids would compile yet bind the views wrongly.
            return FragmentImageOverlayBinding(rootView as FrameLayout, required(R.id.close_button), required(R.id.image), required(R.id.text), required(R.id.title), required(R.id.top_title))
        }
    }
}
