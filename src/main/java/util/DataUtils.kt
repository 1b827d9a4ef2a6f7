/*
 * Collects LiveData and ApiResult helpers: combine merges two sources into pairs, safeApiCall
 * hands the call to ApiResults.safeCall, and the two readers pick out data or error by the
 * result's subtype.
 */
package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import network.ApiResult
import network.ApiResults

object DataUtils {
    /** The latest values of [first] and [second] as a pair, once either has one. */
    fun combine(first: LiveData<*>, second: LiveData<*>): LiveData<Pair<Any?, Any?>> =
        MediatorLiveData<Pair<Any?, Any?>>().apply {
            addSource(first) { value = it to second.value }
            addSource(second) { value = first.value to it }
        }

    suspend fun <T> safeApiCall(call: suspend () -> T): ApiResult<T> = ApiResults.safeCall(call)

    /**
     * Any result other than Success, Failure included, gives null.
     */
    fun dataOrNull(result: ApiResult<*>): Any? = (result as? ApiResult.Success<*>)?.data

    fun errorOrNull(result: ApiResult<*>): Throwable? = (result as? ApiResult.Failure)?.error
}
