package serializers

import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's String serializer (internal there; its public form is String.serializer()). */
object StringTypeSerializer {
    val descriptor get() = String.serializer().descriptor
}
