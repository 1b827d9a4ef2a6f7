package xd

/** A header sink (key, value) as ktor's mergeHeaders takes it, under its obfuscated name. */
typealias g_2 = (String, String) -> Unit
