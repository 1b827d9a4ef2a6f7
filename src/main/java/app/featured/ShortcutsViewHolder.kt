/*
 * Shows the shortcuts as a horizontally scrolling list inside one timeline row. The holder builds
 * its own layout manager and list adapter, attaches both once in init, and exposes its position
 * and layout manager through ScrollStateHolder, so the row's scroll state can be kept while the
 * holder is recycled. A tap passes the shortcut itself to onClick, not its position.
 */
package app.featured

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationDiffCallback
import app.databinding.ShortcutListBinding
import nu.veldezo.event_core.data.model.ListShortcut

/** The row of shortcuts; a click passes the shortcut to [onClick]. */
class ShortcutsViewHolder(val binding: ShortcutListBinding, val onClick: (Any?) -> Unit) :
    RecyclerView.ViewHolder(binding.root), ScrollStateHolder {
    override val layoutManager = ScrollLayoutManager(binding.root.context)

    @Suppress("UNCHECKED_CAST")
    val shortcutAdapter = object : ListAdapter<Any?, RecyclerView.ViewHolder>(NotificationDiffCallback(6) as DiffUtil.ItemCallback<Any?>) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val shortcut = getItem(position) as ListShortcut
            (holder.itemView as TextView).text = shortcut.title
            // The listener is set again on each bind, so a reused view reports the shortcut it
            // shows now.
            holder.itemView.setOnClickListener { onClick(shortcut) }
        }
    }

    init {
        binding.list.layoutManager = layoutManager
        binding.list.adapter = shortcutAdapter
    }

    override fun boundPosition() = bindingAdapterPosition

    override fun scrollLayoutManager() = layoutManager
}
