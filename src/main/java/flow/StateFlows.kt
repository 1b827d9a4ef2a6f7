/*
 * Creates a MutableStateFlow that starts with the given value.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object StateFlows {
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
