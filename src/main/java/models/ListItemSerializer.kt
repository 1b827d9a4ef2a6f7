package models

import io.github.jan.supabase.auth.user.UserMfaFactor
import kotlinx.serialization.KSerializer

/** supabase-kt's serializer of a user's MFA factor (UserInfo.factors' items, ServiceFactory kind 21). */
object ListItemSerializer {
    val instance: KSerializer<UserMfaFactor> get() = UserMfaFactor.serializer()
}
