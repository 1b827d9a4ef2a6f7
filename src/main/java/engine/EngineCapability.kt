package engine

/** ktor's engine capability key. */
typealias EngineCapability = io.ktor.client.engine.HttpClientEngineCapability<*>
