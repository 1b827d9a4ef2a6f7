package reflect.mapping

import deserialization.DeserializationContext

/** The owner of ClassIdResolver's lookups (kotlin-reflect's type deserializer, whose context is private): its context. */
class ContextOwner(val deserializationContext: DeserializationContext)
