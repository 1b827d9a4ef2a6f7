package app.viewbinding

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the timeline's section header (R.layout 0x7f0d011c); [kind] is the merged binding's index. */
class HeaderBinding(val rootView: LinearLayout, val action: TextView, val title: TextView, val kind: Int) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
