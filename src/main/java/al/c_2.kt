package al

/** Koin's SingleInstanceFactory under its obfuscated name (one instance per container). */
typealias c_2<T> = org.koin.core.instance.SingleInstanceFactory<T>
