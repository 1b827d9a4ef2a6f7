package wj

/** The outcome of an API call. */
typealias ApiResult<T> = network.ApiResult<T>
