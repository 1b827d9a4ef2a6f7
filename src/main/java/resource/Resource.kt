package resource

import android.content.Context
import status.Status

/** A request's state with the data it gave, if any, and its error. */
data class Resource<T>(val status: Status, val data: T?, val error: RequestError? = null)

/** Why a request failed: its message, or a string resource that says it. */
class RequestError(val message: String?, val messageResId: Int? = null) {
    /** The text shown to the user: the message, else the resource's text; null when there is neither. */
    fun userMessage(context: Context): String? = message ?: messageResId?.let(context::getString)
}
