package dimodule

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Koin's Module under the name its callers use. */
typealias DependencyModule = Module

/** Koin's Module.indexPrimaryType: the factory's definition is declared in the module. */
@OptIn(KoinInternalApi::class)
fun DependencyModule.add(factory: InstanceFactory<*>) = indexPrimaryType(factory)
