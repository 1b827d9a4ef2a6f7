/*
 * Routes DiffUtil's two callbacks to abstract itemsEqual and contentsEqual, so subclasses
 * implement only those.
 */
package diff

import androidx.recyclerview.widget.DiffUtil

/** DiffUtil.ItemCallback under the names the app's comparators implement. */
abstract class ItemComparator : DiffUtil.ItemCallback<Any>() {
    abstract fun itemsEqual(oldItem: Any, newItem: Any): Boolean

    abstract fun contentsEqual(oldItem: Any, newItem: Any): Boolean

    override fun areItemsTheSame(oldItem: Any, newItem: Any) = itemsEqual(oldItem, newItem)

    /**
     * DiffUtil asks this only for pairs that itemsEqual matched.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = contentsEqual(oldItem, newItem)
}
