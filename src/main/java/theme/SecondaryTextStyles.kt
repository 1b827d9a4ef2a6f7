package theme

import androidx.compose.ui.text.TextStyle

/** A second set of eight text styles (ServiceFactory's last kind: TextStyle.Default each); no file reads one by name. */
class SecondaryTextStyles(vararg val styles: TextStyle)
