package app.functions

/** A listener without arguments. */
typealias Action = () -> Unit
