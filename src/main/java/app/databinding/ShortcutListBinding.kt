package app.databinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of the shortcut row (R.layout 0x7f0d0126); [kind] is the merged binding's index. */
class ShortcutListBinding(val rootView: RecyclerView, val list: RecyclerView, val kind: Int) : ViewBinding {
    override fun getRoot(): RecyclerView = rootView
}
