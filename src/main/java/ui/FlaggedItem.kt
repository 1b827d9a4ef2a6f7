package ui

/** A list item carrying [content] with a flag. */
data class FlaggedItem(@JvmField val content: Any, val flagged: Boolean = false)
