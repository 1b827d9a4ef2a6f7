/*
 * Static Java entry to Compose's stringResource, looking up a string by resource id through the
 * given composer.
 */
package resource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose UI's stringResource in its compiled form. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
