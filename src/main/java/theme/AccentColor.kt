package theme

import androidx.compose.ui.graphics.Color

/** The event's accent colour (Global.getThemeAccentColor) as a Compose colour. */
fun accentColor(): Color = Color(Global.getThemeAccentColor())
