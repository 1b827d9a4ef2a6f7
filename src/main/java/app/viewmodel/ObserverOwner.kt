package app.viewmodel

/** Compose runtime's Composer under another name. */
typealias ObserverOwner = androidx.compose.runtime.Composer
