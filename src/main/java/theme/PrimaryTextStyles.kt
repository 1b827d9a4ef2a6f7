package theme

import androidx.compose.ui.text.TextStyle

/** A set of eight text styles (ServiceFactory kind 26's default: TextStyle.Default each); no file reads one by name. */
class PrimaryTextStyles(vararg val styles: TextStyle)
