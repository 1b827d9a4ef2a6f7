/*
 * Shows group rows and poi rows in one RecyclerView list, diffing each submitted list with
 * DIFF_CALLBACK. getItemViewType picks the row layout from the item's payload type.
 * onCreateViewHolder builds the matching binding and holder, and onBindViewHolder fills it from
 * the FlaggedItem at that position. Each holder gets a PoiSelectionHandler that reads its item
 * from currentList by position at click time and passes it to onGroupClick or onPoiClick, so a
 * click reaches the callback with the current item rather than one captured at bind time.
 */
package app.jalnorex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import bindings.PoiBinding
import bindings.PoiGroupBinding
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.s_2
import model.FlaggedItem
import nu.veldezo.event_core.data.model.Poi

/**
 * Flat list of group rows and poi rows; JalnoRexCallback puts an expanded group's pois right
 * after it.
 */
class JalnoRexAdapter(
    val onGroupClick: JalnoRexCallback,
    val onPoiClick: JalnoRexCallback
) : ListAdapter<FlaggedItem<*>, RecyclerView.ViewHolder>(DIFF_CALLBACK as androidx.recyclerview.widget.DiffUtil.ItemCallback<FlaggedItem<*>>) {

    companion object {
        val DIFF_CALLBACK = NotificationDiffCallback(17)
    }

    // 0 = group header, 1 = single poi
    override fun getItemViewType(position: Int): Int {
        // Only a PoiGroup payload gives type 0; any other payload is bound as a poi row and cast
        // to Poi there.
        return if (getItem(position).item !is PoiGroup) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PoiGroupViewHolder) {
            val binding = holder.binding
            val poiGroup = item.item as PoiGroup
            (binding.name as TextView).text = poiGroup.name
            (binding.icon as ImageView).setImageResource(poiGroup.icon.imageRes)
            (binding.arrow as ImageView).rotation = if (item.selected) 180.0f else 0.0f
            return
        }
        if (holder is PoiViewHolder) {
            val poi = item.item as Poi
            val binding2 = holder.binding
            (binding2.title as TextView).text = poi.name
            val context = holder.itemView.context
            val strB = poi.subtitle(context)
            val subtitle = binding2.subtitle as TextView
            subtitle.text = strB
            // An empty subtitle hides the view with GONE, so the row gives up that line's space; a
            // subtitle of one or more characters shows it.
            subtitle.visibility = if (strB.length > 0) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val listener = PoiSelectionHandler(this, 0)
            val view = s_2.h(parent, 2131558720, parent, false)
            // missingId is moved to each ID just before that view is looked up, so the exception
            // names the first view whose lookup returned null; with the arrow present and the card
            // absent, the card's resource is reported.
            var missingId = 2131362056
            val arrowView = G1_2.z(2131362056, view) as ImageView?
            if (arrowView != null) {
                missingId = 2131362151
                // The card only has to exist; it is not passed to the binding.
                if (G1_2.z(2131362151, view) as CardView? != null) {
                    missingId = 2131362383
                    val divider = G1_2.z(2131362383, view)
                    if (divider != null) {
                        missingId = 2131362696
                        val iconView = G1_2.z(2131362696, view) as ImageView?
                        if (iconView != null) {
                            missingId = 2131362905
                            val nameView = G1_2.z(2131362905, view) as TextView?
                            if (nameView != null) {
                                val binding = PoiGroupBinding(
                                    view as ConstraintLayout, arrowView, divider, iconView, nameView, 10
                                )
                                return PoiGroupViewHolder(binding, listener)
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".concat(view.resources.getResourceName(missingId))
            )
        }
        // Any view type other than 0 builds a poi row, whose clicks go to onPoiClick.
        val listener = PoiSelectionHandler(this, 1)
        val view = s_2.h(parent, 2131558719, parent, false)
        var missingId = 2131362383
        val divider = G1_2.z(2131362383, view)
        if (divider != null) {
            missingId = 2131362696
            // The icon view is checked for presence but not kept in PoiBinding.
            if (G1_2.z(2131362696, view) as ImageView? != null) {
                missingId = 2131362730
                val subtitleView = G1_2.z(2131362730, view) as TextView?
                if (subtitleView != null) {
                    missingId = 2131362905
                    val titleView = G1_2.z(2131362905, view) as TextView?
                    if (titleView != null) {
                        val binding2 = PoiBinding(view as ConstraintLayout, divider, subtitleView, titleView, 11)
                        return PoiViewHolder(binding2, listener)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: ".concat(view.resources.getResourceName(missingId))
        )
    }
}
