/*
 * Builds a kotlinx.serialization descriptor from a name, a kind and type parameters, spreading the
 * array into the library's vararg builder, with no elements added.
 */
package building

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** kotlinx.serialization's buildSerialDescriptor (no elements). */
object Descriptors {
    /**
     * buildSerialDescriptor is marked as internal serialization API, so this opt-in is needed for
     * the call to compile.
     */
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters)
}
