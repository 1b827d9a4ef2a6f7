package tj

/** Something shown for a while: SuspendTask kind 19 calls [dismiss] after four seconds. */
class TimedDismissal(private val onDismiss: () -> Unit) {
    fun dismiss() = onDismiss()
}
