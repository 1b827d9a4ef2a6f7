package X4

/** coil3's Fetcher.Factory under its obfuscated name. */
typealias g_2 = coil3.fetch.Fetcher.Factory<*>
