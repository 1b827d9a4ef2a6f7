/*
 * Checks that content inside the app theme sees the color palette of the theme it was given. The
 * test renders each theme into its own small ComposeView on a started MainActivity, records the
 * colors each content lambda reads, and compares them by identity with the known schemes once both
 * compositions have run.
 */
package nu.veldezo.event_core.theme

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import apiserver.ApiServer
import app.prefs.PreferenceStore
import app.theme.ThemeColorSchemes
import app.theme.ThemeColors
import nu.veldezo.event_core.idleUntil
import nu.veldezo.event_core.startedMainActivity
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppThemeTest {
    /**
     * The server gives the activity a local API base URL to use while it starts.
     */
    private val server = ApiServer().apply { PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply() }

    @After fun stopServer() = server.stop()

    /** The theme's content sees the palette of the theme asked for; the default theme follows the system's light mode. */
    @Suppress("UNCHECKED_CAST")
    @Test fun contentSeesThePaletteOfItsTheme() {
        val activity = startedMainActivity()
        // Keyed by the theme asked for, with null standing for the default theme.
        val seen = mutableMapOf<AppTheme?, ThemeColors>()
        for (theme in listOf(null, AppTheme.TracxPlus)) {
            activity.addContentView(ComposeView(activity).apply {
                setContent {
                    // Records the palette that AppTheme.colors gives inside this theme's content.
                    val content: @Composable () -> Unit = { seen[theme] = app.theme.AppTheme.colors }
                    // AppTheme.content is called with the current composer and explicit int
                    // arguments, so the lambda is cast to the matching two-argument function type;
                    // the last argument is 1 only for the null theme.
                    app.theme.AppTheme.content(theme, false, null, content as (Composer, Int) -> Unit, currentComposer, 0, if (theme == null) 1 else 0)
                }
            }, ViewGroup.LayoutParams(10, 10))
        }
        // Compositions run asynchronously, so the test waits until both themes have recorded a
        // palette.
        idleUntil { seen.size == 2 }
        // assertSame checks that the default theme gives the light scheme object itself, not just
        // an equal one.
        assertSame(ThemeColorSchemes.light, seen[null])
        assertSame(ThemeColorSchemes.tracxPlus, seen[AppTheme.TracxPlus])
    }
}
