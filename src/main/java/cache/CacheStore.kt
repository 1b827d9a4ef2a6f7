package cache

import codec.CacheKey
import diskcache.EntryWriter
import java.io.File

/** Glide's DiskCache under the names GenericAdapter gives it: [getCacheFile] is get, [handle] is put. */
interface CacheStore {
    fun getCacheFile(key: CacheKey): File?

    fun handle(key: CacheKey, writer: EntryWriter)
}
