package util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import network.ApiResult
import network.ApiResults

/** ApiResults.safeCall as the top-level call ParticipantViewModel imports. */
suspend fun <T> safeApiCall(call: suspend () -> T): ApiResult<T> = ApiResults.safeCall(call)

/** The data of a successful result, else null. */
fun <T> dataOrNull(result: ApiResult<T>): T? = (result as? ApiResult.Success<T>)?.data

/** The latest values of [first] and [second] as a pair, once either has one. */
fun <A, B> combinePair(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A?, B?>> =
    MediatorLiveData<Pair<A?, B?>>().apply {
        addSource(first) { value = it to second.value }
        addSource(second) { value = first.value to it }
    }

/** Four values, held in order. */
data class Quad<A, B, C, D>(val first: A, val second: B, val third: C, val fourth: D)

/** The latest values of the four sources, once any has one. */
fun <A, B, C, D> combineQuad(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>,
): LiveData<Quad<A?, B?, C?, D?>> = MediatorLiveData<Quad<A?, B?, C?, D?>>().apply {
    val update = { _: Any? -> value = Quad(first.value, second.value, third.value, fourth.value) }
    addSource(first, update)
    addSource(second, update)
    addSource(third, update)
    addSource(fourth, update)
}
