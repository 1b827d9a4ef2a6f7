package holders

/** supabase-kt's session manager over a Settings store. */
typealias SettingsHolder = io.github.jan.supabase.auth.SettingsSessionManager
