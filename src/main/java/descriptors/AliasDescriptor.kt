package descriptors

/** kotlin-reflect's TypeAliasDescriptor under another name. */
typealias AliasDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
