package app.sponsorrow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShortcutListBinding
import app.featured.SponsorsViewHolder

object SponsorRowFactory {
    /** A scrolling row of sponsors ([showName] true) or partners. */
    fun create(parent: ViewGroup, showName: Boolean, onClick: (Any?) -> Unit) =
        RecyclerView(parent.context).let { SponsorsViewHolder(ShortcutListBinding(it, it, 1), showName, onClick) }
}
