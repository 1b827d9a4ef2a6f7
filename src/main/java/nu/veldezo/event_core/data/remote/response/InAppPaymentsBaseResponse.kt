/*
 * Unwraps payment responses whose payload sits under the data key.
 */
package nu.veldezo.event_core.data.remote.response

data class InAppPaymentsBaseResponse<T>(val data: T)
