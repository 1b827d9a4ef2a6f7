/*
 * Holds a container layout, a progress bar and a title text under a frame-layout root for the
 * article bottom sheet. Callers either inflate, which builds the layout and binds it, or bind a
 * root they already have; both paths yield the same views.
 */
package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_article_bottom_sheet, as the Android build generates it. */
class FragmentArticleBottomSheetBinding private constructor(
    private val rootView: FrameLayout,
    val container: LinearLayout,
    val progressIndicator: ProgressBar,
    val textTitle: TextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentArticleBottomSheetBinding {
            // The inflater gets parent only so that the root receives layout params suited to it.
            // Attaching is left to the next line, so it happens only when asked.
            val root = inflater.inflate(R.layout.fragment_article_bottom_sheet, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentArticleBottomSheetBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // The root is cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException even if every id exists.
            return FragmentArticleBottomSheetBinding(
                rootView as FrameLayout, required(R.id.container), required(R.id.progress_indicator), required(R.id.text_title),
            )
        }
    }
}
