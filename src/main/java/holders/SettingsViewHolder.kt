package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.SettingsItem

/** A holder of the settings list; [showDivider] says whether a divider follows the row. */
abstract class SettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: SettingsItem, showDivider: Boolean)
}
