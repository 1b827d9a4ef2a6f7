package databinding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of R.layout.recycler_view, a lone RecyclerView ([kind] is the merged binding's index). */
class RecyclerViewBinding(private val rootView: RecyclerView, val kind: Int) : ViewBinding {
    override fun getRoot(): RecyclerView = rootView
}
