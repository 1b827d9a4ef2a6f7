package Yf

import Vf.CompiledCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** kotlinx.coroutines.flow's firstOrNull in its compiled form (the caller's continuation last). */
object FlowUtils {
    @JvmStatic
    fun firstOrNull(flow: Flow<*>, continuation: Continuation<*>): Any? = CompiledCall.invoke(continuation) { flow.firstOrNull() }
}
