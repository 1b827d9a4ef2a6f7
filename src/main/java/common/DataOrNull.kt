package common

import network.ApiResult

/** A call's data, null when it failed. */
fun <T> ApiResult<T>.dataOrNull(): T? = app.network.dataOrNull(this)
