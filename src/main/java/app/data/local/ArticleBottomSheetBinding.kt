package app.data.local

import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/** View binding of an article sheet's update view (NestedScrollView root), as ArticleBottomSheetBindingFunction binds it. */
class ArticleBottomSheetBinding(
    private val rootView: NestedScrollView,
    @JvmField val updateContainer: FrameLayout,
    @JvmField val updateProgress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
