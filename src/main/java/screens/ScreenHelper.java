package screens;

import androidx.compose.runtime.Composer;
import nu.veldezo.event_core.feature.share_result.ShareResultContentKt;
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel;

/**
 * The share-result page's result card (renderRaceRecapStatus) in its compiled form (composer and changed flags last),
 * the form decompiled Compose output calls (its restart lambda, app.event.settings.DispatchLambda kind 5); Kotlin
 * source can only reach it from Java.
 */
public final class ScreenHelper {
    private ScreenHelper() {
    }

    public static void render(ShareResultViewModel viewModel, Composer composer, int changed) {
        ShareResultContentKt.renderRaceRecapStatus(viewModel, composer, changed);
    }
}
