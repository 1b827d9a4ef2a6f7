package network

/** The outcome of an API call. */
sealed class ApiResult<out T> {
    /** The data of a success; null for a failure. */
    abstract val data: T?

    data class Success<out T>(override val data: T) : ApiResult<T>()
    data class Failure(val error: Throwable) : ApiResult<Nothing>() {
        override val data: Nothing? get() = null
    }
}
