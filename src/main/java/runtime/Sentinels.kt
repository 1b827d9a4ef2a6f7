package runtime

import androidx.compose.runtime.Composer

/** Compose runtime's marker of an empty slot (Composer.Empty). */
object Sentinels {
    val EMPTY: Any get() = Composer.Empty
}
