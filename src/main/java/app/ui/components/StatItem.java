package app.ui.components;

import androidx.compose.runtime.Composer;

/**
 * The stat cell (StatItemCell.kt) in its compiled form (composer, changed and default flags last), the form decompiled
 * Compose output calls; Kotlin source can only reach it from Java.
 */
public final class StatItem {
    private StatItem() {
    }

    public static void render(int icon, long colour, String text, float padding, Composer composer, int changed,
            int defaults) {
        StatItemCellKt.statItemCell(icon, colour, text, padding, composer, changed, defaults);
    }
}
