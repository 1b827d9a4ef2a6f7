package databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of R.layout.item_overview_header ([kind] is the merged binding's index). */
class OverviewHeaderBinding(
    private val rootView: LinearLayout,
    val arrow: ImageView,
    val title: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
