package http.client.data

import contexts.CallContext
import http.model.ProtocolVersion
import http.model.StatusCode
import responses.ResponseHeaders
import time.Timestamp
import time.Timestamps

/**
 * responseTime is set at construction through Timestamps.create(null), rather than being passed in
 * like requestTime.
 */
class HttpResponseData
    /**
     * Constructs [HttpResponseData] instance.
     * @property [statusCode] response [StatusCode].
     * @property [requestTime] request [Timestamp].
     * @property [headers] response [ResponseHeaders].
     * @property [version] response [ProtocolVersion].
     * @property [body] response body.
     * @property [callContext] call [CallContext].
     */
    constructor(
        /**
         * Response [StatusCode].
         */
        val statusCode: StatusCode,

        /**
         * Request [Timestamp].
         */
        val requestTime: Timestamp,

        /**
         * Response headers.
         */
        val headers: ResponseHeaders,

        /**
         * Response [ProtocolVersion].
         */
        val version: ProtocolVersion,

        /**
         * Response body.
         */
        val body: kotlin.Any,

        /**
         * Call [CallContext].
         */
        val callContext: CallContext,
) {
    /**
     * Response [Timestamp].
     */
    val responseTime: Timestamp = Timestamps.create(null)

    // Only the status code is printed. Headers and body are omitted.
    override fun toString(): kotlin.String = "HttpResponseData=(statusCode=$statusCode)"
}
