package Sg

import kotlin.coroutines.Continuation
import repository.PushTokenRepository

/** Merged suspend lambda; kind 1 sends [token] through the push token repository. */
class T_2(
    private val repository: PushTokenRepository,
    private val token: String,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.register(token)
}
