@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package interop

/** Compose UI's internal holder of an Android view hosted in a composition. */
internal typealias HostedViewHolder = androidx.compose.ui.viewinterop.AndroidViewHolder
