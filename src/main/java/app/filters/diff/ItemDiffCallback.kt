package app.filters.diff

import androidx.recyclerview.widget.DiffUtil
import app.filters.FilterItem

/** The filter rows' diff: a row is its option's key, its content the option and value ([kind]: the merged callback's index). */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<FilterItem>() {
    override fun areItemsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem.option.key == newItem.option.key

    override fun areContentsTheSame(oldItem: FilterItem, newItem: FilterItem) = oldItem == newItem
}
