package listitems

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import settings.appearance.LambdaDispatcher

/**
 * A plain list (rows of simple_list_item_1) showing [text] of each of [items]; a tap runs
 * settings.appearance.LambdaDispatcher [kind] with the row's position, which hands the item on.
 */
abstract class RowAdapter<T>(val items: List<T>, private val kind: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun text(item: T): CharSequence?

    fun itemAt(position: Int): T = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = text(items[position])
        holder.itemView.setOnClickListener { LambdaDispatcher(kind, this).invoke(holder.bindingAdapterPosition) }
    }
}
