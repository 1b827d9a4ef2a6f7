/*
 * Collects the mutable parts of an outgoing request: URL, method, headers, body, execution job and
 * attributes. The body's TypeInfo and the per-engine capabilities are both kept inside attributes,
 * under BodyTypeAttributeKey and Capabilities.attributeKey. HttpRequestData reads its capability
 * set from that same key. takeFrom copies another builder into this one.
 */
package http.client.data

import attributes.AttributeKey
import attributes.Attributes
import bodies.EmptyBody
import collections.CollectionUtils
import com.google.android.gms.internal.measurement.x1_2
import coroutines.CompletableExecutionJob
import coroutines.ExecutionJobs
import engine.Capabilities
import engine.EngineCapability
import headersupport.HeaderCopying
import http.model.HeadersBuilder
import http.model.HttpMethod
import http.model.defaultMethod
import http.model.MessageBuilder
import http.model.UrlBuilder
import types.TypeInfo

class HttpRequestBuilder : MessageBuilder {
    val url: UrlBuilder = UrlBuilder()
    var method: HttpMethod = HttpMethod.defaultMethod
    override val headers: HeadersBuilder = HeadersBuilder(0)
    var body: Any = EmptyBody.instance
    var executionContext: CompletableExecutionJob = ExecutionJobs.create()
    val attributes: Attributes = Attributes()

    fun headersBuilder(): HeadersBuilder = headers

    /**
     * A null type clears any stored body type instead of storing null.
     */
    fun setBodyType(type: TypeInfo?) {
        if (type != null) {
            attributes.put(BodyTypeAttributeKey, type)
            return
        }
        attributes.remove(BodyTypeAttributeKey)
    }

    fun setCapability(key: EngineCapability, capability: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = attributes.computeIfAbsent(Capabilities.attributeKey, ServiceFactory(1) as () -> Any) as MutableMap<Any?, Any?>
        map.put(key, capability)
    }

    /**
     * The execution job, method and body are shared by reference rather than copied. Headers are
     * appended to any already present, and each source attribute overwrites an entry of the same
     * key here.
     */
    fun takeFrom(builder: HttpRequestBuilder) {
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body
        val otherAttributes = builder.attributes
        // If the source has no body type, this builder's own type is removed, so no older type
        // survives the copy.
        setBodyType(otherAttributes.getOrNull(BodyTypeAttributeKey) as TypeInfo?)
        x1_2.B(url, builder.url)
        // reassigned through the setter
        url.pathSegments = url.pathSegments
        HeaderCopying.appendAll(headers, builder.headers)
        // The loop walks a list snapshot of the source keys. Keys present here but absent in the
        // source are left in place.
        for (key in CollectionUtils.toList(otherAttributes.allKeys)) {
            @Suppress("UNCHECKED_CAST")
            val typedKey = key as AttributeKey<Any>
            attributes.put(typedKey, otherAttributes.get(typedKey))
        }
    }
}
