package settingsdiff

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.MultiTypeAdapter
import nu.veldezo.event_core.components.SettingsUnitsAdapter

/**
 * The change from a settings list's shown items to [newItems]: [kind] 0 the features screen's adapter, 1 the
 * units screen's. Items are the same when equal.
 */
class SettingsDiffCallback(val adapter: RecyclerView.Adapter<*>, val newItems: List<*>, val kind: Int) : DiffUtil.Callback() {
    private val oldItems: List<*> = if (kind == 0) (adapter as MultiTypeAdapter).dataList else (adapter as SettingsUnitsAdapter).items

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]
}
