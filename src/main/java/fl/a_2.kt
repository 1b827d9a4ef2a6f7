package fl

import org.koin.core.qualifier.Qualifier

/** Koin's ScopeRegistry under its obfuscated name: [c] is the root scope's qualifier (internal in Koin; scopes.ScopeRegistry's). */
object a_2 {
    @JvmField
    val c: Qualifier = scopes.ScopeRegistry.rootQualifier
}
