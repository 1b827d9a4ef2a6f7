package app.coroutines

import kotlinx.coroutines.CancellationException

/** kotlinx.coroutines' builders under their renamed names. */
object CoroutineBuilders {
    /** CancellationException(message, cause). */
    fun cancellationException(message: String, cause: Throwable?): CancellationException = CancellationException(message, cause)
}
