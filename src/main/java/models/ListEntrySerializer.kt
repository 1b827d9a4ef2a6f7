package models

import io.github.jan.supabase.auth.user.Identity
import kotlinx.serialization.KSerializer

/** supabase-kt's serializer of a user's identity (UserInfo.identities' items, ServiceFactory kind 22). */
object ListEntrySerializer {
    val instance: KSerializer<Identity> get() = Identity.serializer()
}
