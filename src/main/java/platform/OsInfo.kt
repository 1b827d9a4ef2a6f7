package platform

/** supabase-kt's OS information (name, version). */
typealias OsInfo = io.github.jan.supabase.OSInformation
