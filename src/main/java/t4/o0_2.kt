package t4

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.ViewHolder under its R8 name. */
typealias o0_2 = RecyclerView.ViewHolder
