package app.recycler

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** A ListAdapter over mixed items. */
typealias DiffListAdapter = ListAdapter<Any, RecyclerView.ViewHolder>
