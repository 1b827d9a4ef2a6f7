package nu.veldezo.event_core.feature.timeline

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** The app's Compose theme (app.theme.AppThemeKt.ThemedContent with the default theme). */
@Suppress("UNCHECKED_CAST")
@Composable
fun AppTheme(content: @Composable () -> Unit) =
    app.theme.AppTheme.content(null, false, null, content as (Composer, Int) -> Unit, currentComposer, 0, 1)
