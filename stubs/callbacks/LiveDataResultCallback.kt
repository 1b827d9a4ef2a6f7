package callbacks

import androidx.lifecycle.N_2
import shopstate.Resource
import status.RequestStatus

/** Stand-in for the Close chat SDK's result callback (the SDK is not served); kind 2 posts the result as a success to [target]. */
class LiveDataResultCallback(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as N_2<Resource>).i(Resource(RequestStatus.SUCCESS, result))
    }
}
