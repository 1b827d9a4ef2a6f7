package resource

import status.Status

/** A request's state with the data it gave, if any. */
data class Resource<T>(val status: Status, val data: T?)
