package Sg

import kotlin.coroutines.Continuation
import network.ApiResult
import repository.PushTokenRepository

/** Merged suspend lambda; kind 1 sends [token] through the push token repository (a failure is thrown). */
class T_2(
    private val repository: PushTokenRepository,
    private val token: String,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (val result = repository.register(token)) {
        is ApiResult.Success -> result.data
        is ApiResult.Failure -> throw result.error
    }
}
