package platform

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.logging.SupabaseLogger

/** supabase-kt's shared logger and the level it logs from. */
object LogConfig {
    val logger: SupabaseLogger get() = SupabaseClient.LOGGER

    val minLevel: LogLevel get() = logger.level ?: SupabaseClient.DEFAULT_LOG_LEVEL
}
