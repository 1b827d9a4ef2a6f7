package scope

/** The Koin scope lookup under the name its callers use. */
typealias ScopeResolver = scopes.ScopeUtils
