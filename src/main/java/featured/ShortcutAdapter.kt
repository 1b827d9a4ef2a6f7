package featured

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.ListShortcut

/** A list of shortcuts whose tap (CallbackDispatcher kind 5) hands the shortcut to [onShortcutClick]. */
abstract class ShortcutAdapter(diffCallback: DiffUtil.ItemCallback<ListShortcut>, val onShortcutClick: (ListShortcut) -> Unit) :
    ListAdapter<ListShortcut, RecyclerView.ViewHolder>(diffCallback)
