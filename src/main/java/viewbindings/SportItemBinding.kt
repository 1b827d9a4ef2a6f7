package viewbindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of a sports list row (layout 0x7f0d0160; [kind] 2). */
class SportItemBinding(
    private val rootView: LinearLayout,
    @JvmField val icon: ImageView,
    @JvmField val name: TextView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
