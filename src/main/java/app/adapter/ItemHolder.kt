package app.adapter

/** A list row's holder under its other name. */
typealias ItemHolder = recycler.ItemViewHolder
