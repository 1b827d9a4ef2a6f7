package ph

/** Holds what a retry click runs (ClickDispatcher's remaining kinds). */
class ActionRetryHandler(val onRetry: () -> Unit)
