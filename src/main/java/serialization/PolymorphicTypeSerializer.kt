package serialization

/** kotlinx.serialization's polymorphic serializer (CallbackDispatcher kind 20 builds its descriptor). */
typealias PolymorphicTypeSerializer = kotlinx.serialization.PolymorphicSerializer<*>
