package adapter

import androidx.recyclerview.widget.RecyclerView
import recycler.setPositionClickListener

/** A holder's click hands its adapter position to the list's click lambda (recycler.setPositionClickListener). */
object ItemClicks {
    @JvmStatic
    fun attach(holder: RecyclerView.ViewHolder, onClick: (Int) -> Any?) = holder.setPositionClickListener { onClick(it) }
}
