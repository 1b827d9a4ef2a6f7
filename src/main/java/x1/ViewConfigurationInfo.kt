package x1

/** Compose UI's ViewConfiguration (timeouts and touch slop). */
typealias ViewConfigurationInfo = androidx.compose.ui.platform.ViewConfiguration
