package Yf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** kotlinx.coroutines' flow functions under their obfuscated names. */
object V_2 {
    fun <T> i(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
