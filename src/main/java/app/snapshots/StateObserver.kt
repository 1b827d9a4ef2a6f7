package app.snapshots

/** Compose's snapshot state observer under the name its callers use. */
typealias StateObserver = androidx.compose.runtime.snapshots.SnapshotStateObserver
