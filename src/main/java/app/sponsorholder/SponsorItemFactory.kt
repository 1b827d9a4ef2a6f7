/*
 * Inflates a sponsor row and wraps it in a sponsor view holder, together with the row's image,
 * name and name-background views.
 */
package app.sponsorholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.featured.SponsorBinding
import app.featured.SponsorViewHolder
import nu.veldezo.event_core.R

object SponsorItemFactory {
    /** A single sponsor's holder; sponsors ([showName] true) show their names, partners do not. */
    fun create(parent: ViewGroup, showName: Boolean, onClick: (Any?) -> Unit): SponsorViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // layout's root is cast to LinearLayout.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_sponsor, parent, false) as LinearLayout
        val binding = SponsorBinding(
            root, root.findViewById<ImageView>(R.id.image), root.findViewById<TextView>(R.id.name), root.findViewById(R.id.name_background)
        )
        return SponsorViewHolder(binding, showName, onClick)
    }
}
