package u0

/** Compose's MutableInteractionSource under its obfuscated name. */
typealias i_2 = androidx.compose.foundation.interaction.MutableInteractionSource
