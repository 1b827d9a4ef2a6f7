package zd

/** ktor's ClientPluginBuilder under its obfuscated name (the scope a client plugin's body runs in). */
typealias b_2 = io.ktor.client.plugins.api.ClientPluginBuilder<*>
