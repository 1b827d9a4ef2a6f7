package instances

/** Koin's SingleInstanceFactory under the name its callers use. */
typealias SingletonFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
