package recycler

import androidx.recyclerview.widget.RecyclerView

/** A click on the holder's view passes its adapter position to [onClick] (none while it is being removed). */
fun RecyclerView.ViewHolder.setPositionClickListener(onClick: (Int) -> Unit) {
    itemView.setOnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onClick(position)
    }
}
