package recycler

import androidx.recyclerview.widget.RecyclerView

typealias ItemViewHolder = RecyclerView.ViewHolder
