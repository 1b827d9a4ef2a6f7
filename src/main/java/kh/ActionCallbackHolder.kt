package kh

/** Holds a callback that a click runs with no argument (ClickDispatcher kind 25 passes null). */
class ActionCallbackHolder(val callback: (Any?) -> Unit)
