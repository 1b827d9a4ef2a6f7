package app.functions

/** A listener given the item it concerns. */
typealias ValueCallback = (Any?) -> Unit
