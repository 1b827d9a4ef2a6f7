/*
 * Builds the article bottom sheet binding from an inflated root view by looking up three child
 * views by resource ID, one after another. The first view that is missing stops the chain with a
 * NullPointerException that names that view's resource.
 */
package article.bottomsheet

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import app.data.local.ArticleBottomSheetBinding
import app.jalnorex.concat

object ArticleBottomSheetBindingFunction : (View) -> ArticleBottomSheetBinding {
    override fun invoke(p0: View): ArticleBottomSheetBinding {
        val rootView = p0
        val id = 2131362274
        val id_updateContainer = rootView.findViewById<FrameLayout?>(id)
        if (id_updateContainer != null) {
            val id = 2131362276
            val id_updateContentContainer = rootView.findViewById<FragmentContainerView?>(id)
            if (id_updateContentContainer != null) {
                val id = 2131362800
                val id_updateProgress = rootView.findViewById<ProgressBar?>(id)
                // The content container found above is required to be present but is not passed to
                // the binding. The root must be a NestedScrollView, or the cast throws
                // ClassCastException.
                return if (id_updateProgress != null) {
                    ArticleBottomSheetBinding(
                        rootView as NestedScrollView,
                        id_updateContainer,
                        id_updateProgress
                    )
                } else {
                    // Here id still refers to the inner value in scope, so the message names the
                    // view that was not found.
                    val id = id
                    throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(
                        id)))
                }
            } else {
                val id = id
                throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(
                    id)))
            }
        } else {
            val id = id
            throw NullPointerException("Missing required view with ID: ".concat(rootView.resources.getResourceName(
                id)))
        }
    }
}
