package network

import nu.veldezo.shared.data.network.Status
import resource.RequestError
import resource.Resource

/** Runs the screens' requests and gives their result as a [Resource]. */
object Requests {
    /** Runs [call]; a failure (but not cancellation) becomes an ERROR resource with its message. */
    suspend fun <T> execute(call: suspend () -> T): Resource<T> =
        when (val result = ApiResults.safeCall(call)) {
            is ApiResult.Success -> Resource(Status.SUCCESS, result.data)
            is ApiResult.Failure -> Resource(Status.ERROR, null, RequestError(result.error.message))
        }

    /** The data of a successful [Resource] or [ApiResult]; null otherwise. */
    fun dataOrNull(result: Any?): Any? = when (result) {
        is Resource<*> -> result.data
        is ApiResult<*> -> result.data
        else -> null
    }
}
