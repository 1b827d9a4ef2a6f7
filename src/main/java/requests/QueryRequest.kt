package requests

/** supabase-kt's PostgREST request (CallbackDispatcher kind 15 builds its HTTP request). */
typealias QueryRequest = io.github.jan.supabase.postgrest.request.PostgrestRequest
