package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's String serializer (the items of supabase-kt's weak-password reasons, ServiceFactory kind 11). */
object ElementSerializer {
    val instance: KSerializer<String> get() = String.serializer()
}
