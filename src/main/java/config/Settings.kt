package config

/** multiplatform-settings' default Settings (the no-arg factory supabase-kt's auth uses). */
fun Settings(): com.russhwolf.settings.Settings = com.russhwolf.settings.Settings()
