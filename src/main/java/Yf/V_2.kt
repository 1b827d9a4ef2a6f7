/*
 * Wraps two flow operators: i drops consecutive equal values, and s cancels and restarts its
 * transform on each new value.
 */
package Yf

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

/** kotlinx.coroutines' flow functions under their obfuscated names. */
object V_2 {
    /**
     * distinctUntilChanged compares with ==, so 1, 1, 2, 1 comes out as 1, 2, 1.
     */
    fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** transformLatest. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T, R> s(flow: Flow<T>, transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> =
        flow.transformLatest { value -> transform(this, value) }
}
