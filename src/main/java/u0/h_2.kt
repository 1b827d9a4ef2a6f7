package u0

/** foundation's Interaction under its obfuscated name. */
typealias h_2 = androidx.compose.foundation.interaction.Interaction
