package reflect.mapping

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** kotlin-reflect's DeserializationComponents, with the names ClassIdResolver reads. */
typealias DeserializationComponents = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationComponents

/** deserializeClass */
fun DeserializationComponents.resolveClass(classId: ClassId): ClassDescriptor? = deserializeClass(classId)

/** moduleDescriptor */
val DeserializationComponents.module: ModuleDescriptor
    get() = moduleDescriptor

/** ClassId.isLocal */
val ClassId.c: Boolean
    get() = isLocal
