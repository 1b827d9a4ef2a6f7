/*
 * Returns a Success's data, or null for any other ApiResult.
 */
package api

import network.ApiResult

fun <T> ApiResult<T>.dataOrNull(): T? = (this as? ApiResult.Success)?.data
