package app.bindings

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** A binding of three looked-up views (the filter's button row; [kind] is the merged binding's index). */
class TripleViewBinding(
    private val rootView: LinearLayout,
    val buttonView: View,
    val headerView: View,
    val titleView: View,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
