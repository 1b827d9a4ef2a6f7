package scopes

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/** Koin's ScopeRegistry: the root scope's qualifier ("_root_"; the library keeps its own internal). */
object ScopeRegistry {
    val rootQualifier: Qualifier = StringQualifier("_root_")
}
