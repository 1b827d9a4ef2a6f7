package Yf

import Vf.CompiledCall
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A shared flow's collect in its compiled form (the caller's continuation last). */
object SharedStream {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun collect(flow: Flow<*>, collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { (flow as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
}
