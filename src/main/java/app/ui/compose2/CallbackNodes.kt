package app.ui.compose2

/** A node that runs [callback] when its action is performed (the action reports it was handled). */
class DefaultReportDrawnNode(val callback: () -> Unit)

/** A node whose action runs [callback] when it has one (the action reports it was handled either way). */
class OptionalCallbackNode(val callback: (() -> Unit)?)
