package network

import kotlinx.coroutines.CancellationException

object ApiResults {
    /** Runs [call]; a failure (but not cancellation) becomes [ApiResult.Failure]. */
    suspend fun <T> safeCall(call: suspend () -> T): ApiResult<T> =
        try {
            ApiResult.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiResult.Failure(e)
        }

    /** Logs a failed result. */
    fun handle(result: ApiResult<*>) {
        if (result is ApiResult.Failure) vl.a_2.a.d(result.error)
    }
}
