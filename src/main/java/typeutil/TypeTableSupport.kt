/*
 * Passes a protobuf type and its type table to kotlin-reflect's outerType and returns that outer
 * type.
 */
package typeutil

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoTypeTableUtilKt
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable

/** kotlin-reflect's ProtoTypeTableUtil under another name: [resolve] is outerType. */
object TypeTableSupport {
    /**
     * Static on the JVM, so Java callers skip INSTANCE.
     */
    @JvmStatic
    fun resolve(type: ProtoBuf.Type, typeTable: TypeTable): ProtoBuf.Type? = ProtoTypeTableUtilKt.outerType(type, typeTable)
}
