package messaging;

import androidx.compose.runtime.Composer;
import nu.veldezo.event_core.feature.share_result.ShareResultContentKt;
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel;

/**
 * The share-result screen's line under the pages (renderLearnMore) in its compiled form (composer and changed flags
 * last), the form decompiled Compose output calls (its restart lambda, app.event.settings.DispatchLambda kind 11);
 * Kotlin source can only reach it from Java.
 */
public final class EventSender {
    private EventSender() {
    }

    public static void render(ShareResultViewModel viewModel, Composer composer, int changed) {
        ShareResultContentKt.renderLearnMore(viewModel, composer, changed);
    }
}
