package u0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation's MutableInteractionSource under its obfuscated name: b() is its tryEmit. */
typealias i_2 = MutableInteractionSource

fun MutableInteractionSource.b(interaction: Interaction): Boolean = tryEmit(interaction)
