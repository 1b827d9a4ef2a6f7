package m0

/** androidx.collection's ArrayMap under its obfuscated name (the relation maps of Room's generated code). */
typealias e_2<K, V> = androidx.collection.ArrayMap<K, V>
