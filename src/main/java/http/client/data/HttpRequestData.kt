package http.client.data

import attributes.Attributes
import collections.EmptySet
import content.OutgoingBody
import coroutines.ExecutionJob
import engine.Capabilities
import http.model.Headers
import http.model.HttpMethod
import http.model.Url
import plugins.RequestPlugin

class HttpRequestData(
    /**
     * [HttpRequestData.url] for this [HttpRequestData].
     */
    val url: Url,

    /**
     * [HttpRequestData.method] for this [HttpRequestData].
     */
    val method: HttpMethod,

    /**
     * [HttpRequestData.headers] used with this request.
     */
    val headers: Headers,

    /**
     * [HttpRequestData.body] for this request.
     */
    val body: OutgoingBody,

    /**
     * Execution context of this request.
     */
     val executionContext: ExecutionJob,

    /**
     * Attributes of this request.
     */
    val attributes: Attributes) {

    /**
     * Holds the capability keys, or an empty set when no capability map was stored.
     */
    val mergedCapabilities: Set<*> =
        (attributes.getOrNull(Capabilities.attributeKey) as Map<*, *>?)?.keys
            ?: EmptySet.instance

    /**
     * Null means either that no capability map exists or that it has no entry for
     * RequestPlugin.instance.
     */
    fun getPluginCapability(): Any? {
        val capabilities = attributes.getOrNull(Capabilities.attributeKey) as Map<*, *>?
        if (capabilities != null) {
            return capabilities[RequestPlugin.instance]
        }
        return null
    }

    /**
     * Headers and body are left out of the text.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
