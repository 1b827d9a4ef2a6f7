package auth

/** Supabase sign-in. The Supabase client is not in the build: there is no session to restore. */
class SupabaseAuthenticationRepository {
    var initialized = false
        private set

    suspend fun initialize() {
        initialized = true
    }
}
