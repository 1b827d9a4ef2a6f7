package Zk

/** Koin's BeanDefinition under its obfuscated name. */
typealias b_2<T> = org.koin.core.definition.BeanDefinition<T>
