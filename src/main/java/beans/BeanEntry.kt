package beans

/** Koin's BeanDefinition under the name its callers use. */
typealias BeanEntry<T> = org.koin.core.definition.BeanDefinition<T>
