package helpers;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import units.TextUnits;

/**
 * Compose foundation's composables in their compiled form (composer and changed flags last), the form decompiled
 * Compose output calls; Kotlin source can only reach it from Java. [iconBox] is Canvas(modifier, onDraw); [textSize] a
 * size in sp, packed.
 */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static void iconBox(Modifier modifier, Function1<? super DrawScope, Unit> onDraw, Composer composer,
            int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    public static long textSize(int size) {
        return TextUnits.fromInt(size);
    }
}
