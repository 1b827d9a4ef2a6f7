/*
 * Exposes Compose's dark-theme check as a static call taking the current Composer, for Java
 * callers.
 */
package system;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

/** foundation's isSystemInDarkTheme in its compiled form. */
public final class SystemTheme {
    private SystemTheme() {
    }

    public static boolean isDark(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}
