package modifier

import androidx.compose.ui.Modifier

/** Compose UI's empty Modifier. */
object EmptyModifier {
    val instance: Modifier get() = Modifier
}
