package modifier

import androidx.compose.ui.Modifier

/** Compose UI's empty Modifier (as EmptyModifier.instance). */
object ModifierRoot {
    val INSTANCE: Modifier get() = EmptyModifier.instance
}
