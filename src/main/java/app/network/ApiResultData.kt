package app.network

import network.ApiResult

/** A call's data, null when it failed (as the callers chain it). */
fun <T> ApiResult<T>.dataOrNull(): T? = dataOrNull(this)
