package model

/** A list item carrying [item] with a flag ([selected]: an expanded group, a chosen point). */
data class FlaggedItem<T>(@JvmField val item: T, @JvmField val selected: Boolean = false)
