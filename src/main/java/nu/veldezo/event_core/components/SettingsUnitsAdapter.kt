/*
 * Binds each section by rebuilding its option rows and checking the option whose unit equals the
 * stored preference for that unit's type. A click saves the unit, then rebinds the section so the
 * check mark moves, then reports the option. submitList replaces every item and redraws the whole
 * list.
 */
package nu.veldezo.event_core.components

import Ad.DispatchFunction
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import units.SectionItem
import units.UnitOption

/**
 * The units screen's sections, each listing its units with the chosen one checked. A click stores the unit under its
 * own key (unit_distance, unit_speed, unit_temperature: Ad/DispatchFunction kind 26) and then tells [onUnitClick].
 */
class SettingsUnitsAdapter(private val onUnitClick: (UnitOption) -> Unit) : RecyclerView.Adapter<SettingsUnitsAdapter.SectionHolder>() {
    /**
     * submitList copies the caller's elements into this list, so later changes to the caller's
     * list are not seen here.
     */
    val items: ArrayList<SectionItem> = ArrayList()

    class SectionHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<SectionItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.settings_unit_section, parent, false))

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.title).setText(item.titleRes)
        val container = view.findViewById<LinearLayout>(R.id.container)
        // Holders are recycled, so the previous option rows must be removed first, or they would
        // pile up on each bind.
        container.removeAllViews()
        item.options.forEachIndexed { index, option ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.settings_unit_option, container, false)
            container.addView(row)
            row.findViewById<TextView>(R.id.title).setText(option.titleRes)
            // Only the last option hides its divider; with three options, indices 0 and 1 show
            // one.
            row.findViewById<View>(R.id.divider).visibility = if (index != item.options.lastIndex) View.VISIBLE else View.GONE
            // A unit that is neither a speed nor a distance is compared with the stored
            // temperature unit.
            val selected = when (val unit = option.unit) {
                is UnitSpeed -> unit == PreferenceStore.getSpeedUnit()
                is UnitDistance -> unit == PreferenceStore.getDistanceUnit()
                else -> unit == PreferenceStore.getTemperatureUnit()
            }
            row.findViewById<View>(R.id.check_icon).visibility = if (selected) View.VISIBLE else View.GONE
            row.setOnClickListener {
                // The unit is saved before the rebind, so the rebind reads the new preference and
                // moves the check mark to the clicked row.
                DispatchFunction(26).invoke(option.unit)
                // The position is read when the click happens, because the position passed to
                // onBindViewHolder can be stale by then.
                notifyItemChanged(holder.bindingAdapterPosition)
                onUnitClick(option)
            }
        }
    }
}
