package plugins

import io.ktor.client.plugins.HttpTimeoutCapability

/** ktor's HttpTimeout engine capability. */
object RequestPlugin {
    val instance = HttpTimeoutCapability
}
