package app.network

import network.ApiResult

/** A call's data, null when it failed. */
fun <T> dataOrNull(result: ApiResult<T>): T? = (result as? ApiResult.Success<T>)?.data

/** A call that gives its data directly (null when it has none). */
fun <T> dataOrNull(result: T?): T? = result
