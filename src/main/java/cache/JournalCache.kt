package cache

/** OkHttp's disk cache (its journal). */
typealias JournalCache = okhttp3.internal.cache.DiskLruCache

private val journalErrorsField = JournalCache::class.java.getDeclaredField("hasJournalErrors").apply { isAccessible = true }

/**
 * Sets the cache's journal-error flag (CallbackDispatcher kind 1 is its journal writer's failure callback, which sets it
 * so the journal is rebuilt). The flag is private in OkHttp with no public setter, so it is set through its field.
 */
fun JournalCache.setHasJournalErrors(value: Boolean) = journalErrorsField.setBoolean(this, value)
