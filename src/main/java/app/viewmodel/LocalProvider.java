/*
 * Lets Java code call CompositionLocalProvider in its compiled form, passing the values, content,
 * composer and changed flags straight through.
 */
package app.viewmodel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.jvm.functions.Function2;

/** Compose runtime's CompositionLocalProvider(values, content) in its compiled form. */
public final class LocalProvider {
    private LocalProvider() {
    }

    /**
     * The content is a raw Function2: the composable lambda that takes the composer and the
     * changed flags.
     */
    public static void provide(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(values, content, composer, changed);
    }
}
