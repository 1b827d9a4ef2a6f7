package network

/** ApiResults under the names the Tracx+ view model calls. */
object ApiCalls {
    suspend fun <T> safeApiCall(call: suspend () -> T): ApiResult<T> = ApiResults.safeCall(call)

    /** The data of a success; null for a failure. */
    fun dataOrNull(result: ApiResult<*>): Any? = (result as? ApiResult.Success)?.data
}

/** ApiResults.safeCall under the name the weather repository calls. */
suspend fun <T> safeApiCall(call: suspend () -> T): ApiResult<T> = ApiResults.safeCall(call)
