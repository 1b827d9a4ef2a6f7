package com.google.android.gms.internal.measurement;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

/**
 * The highlighted item's badge (G1_2.d) in its compiled form (composer and changed flags last), the form decompiled
 * Compose output calls (its restart lambda, app.event.settings.DispatchLambda kind 16); Kotlin source can only reach
 * it from Java.
 */
public final class CompiledBadge {
    private CompiledBadge() {
    }

    public static void d(MutableInteractionSource source, Composer composer, int changed) {
        G1_2.INSTANCE.d(source, composer, changed);
    }
}
