package O8

import Vf.CompiledCall
import kotlin.coroutines.Continuation
import network.ApiResult
import util.DataUtils

/** An API call's result helpers, handed on to util.DataUtils: its data (null for a failure) and a request in compiled form. */
object ResultUtils {
    @JvmStatic
    fun valueOrNull(result: ApiResult<*>): Any? = DataUtils.dataOrNull(result)

    /** DataUtils.safeApiCall around the suspend [block], with the caller's continuation last. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun request(block: Any, continuation: Continuation<*>): Any? =
        CompiledCall.invoke(continuation) { DataUtils.safeApiCall(block as suspend () -> Any?) }
}
