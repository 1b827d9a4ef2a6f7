package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Compose UI's materialize (composed modifiers resolved in the composer). */
object ComposedModifiers {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
