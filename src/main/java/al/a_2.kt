package al

/** Koin's FactoryInstanceFactory under its obfuscated name (a new instance per lookup). */
typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
