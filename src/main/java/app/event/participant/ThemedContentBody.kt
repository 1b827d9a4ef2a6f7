package app.event.participant

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors

/**
 * The body of AppThemeKt.ThemedContent: runs [content] inside MaterialTheme with the palette's primary colour, the
 * theme's typography and shapes. [kind] is the merged group's number of this body (5, the only one built).
 */
class ThemedContentBody(
    private val colors: ThemeColors,
    private val typography: Typography,
    private val shapes: Shapes,
    private val content: (Composer, Int) -> Unit,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            MaterialTheme(colors = MaterialTheme.colors.copy(primary = colors.primary), typography = typography, shapes = shapes) {
                content(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
