package app.lazy

import factory.ObjectPoolFactory

/** The configuration a pool is built with. */
class ProviderConfig

/** A host whose dependencies hold the state of its pool source. */
class ComponentHost(val dependencies: Dependencies) {
    class Dependencies(val poolState: Any?)
}

/** What ProviderLambda kind 0 gives: the host, the configuration and the pool built from them. */
class ProviderResult(val host: ComponentHost, val config: ProviderConfig, val pool: ObjectPoolFactory)
