package app.featured

/** Holds a list row's action, run when the row's button is clicked (ClickDispatcher kind 16). */
class ListActionHolder(val onAction: () -> Unit)
