package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.ViewHolder under the name the rows extend (a class, so the Java holders can extend it). */
abstract class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
