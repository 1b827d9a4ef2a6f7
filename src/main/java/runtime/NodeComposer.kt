package runtime

/** Compose runtime's Composer under the name its callers use. */
typealias NodeComposer = androidx.compose.runtime.Composer
