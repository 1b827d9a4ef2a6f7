/*
 * Forwards a module and class id to kotlin-reflect's lookup, which searches that module and its
 * dependencies and gives null when no classifier matches.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** kotlin-reflect's FindClassInModule under another name: [find] is findClassifierAcrossModuleDependencies. */
object ClassLookup {
    /**
     * Java callers reach find statically, without INSTANCE.
     */
    @JvmStatic
    fun find(module: ModuleDescriptor, classId: ClassId): ClassifierDescriptor? =
        FindClassInModuleKt.findClassifierAcrossModuleDependencies(module, classId)
}
