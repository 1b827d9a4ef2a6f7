/*
 * Hands composed-modifier materialization on to ComposedModifiers, which calls Compose UI's
 * Composer.materialize.
 */
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Compose UI's materializeModifier (as ComposedModifiers.materialize). */
object ModifierUtils {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = ComposedModifiers.materialize(composer, modifier)
}
