/*
 * Serves one article from a local API server, points the app at it, and checks that two
 * destinations opened for that article show its text once the asynchronous fetch has landed. The
 * property initializer starts a fresh server for each test, and the server is stopped after it.
 */
package nu.veldezo.event_core.dbcall

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.AppScreen
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import nu.veldezo.event_core.idleUntil

@RunWith(RobolectricTestRunner::class)
class ArticleSheetTest {
    private val server = ApiServer().apply {
        articles[5L] = mapOf(
            "id" to 5, "type" to "FEATURED", "title" to "Course changes", "subtitle" to "Km 12", "contents" to "<p>Detour</p>",
            "published_from" to "2026-12-01T10:00:00Z", "featured" to true, "sponsored" to false, "is_exclusive" to false,
        )
        // start() returns the server's base URL; storing it before any activity starts makes the
        // app's requests go to this server.
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", start()).apply()
    }

    @After fun stop() = server.stop()

    /** Opens [destination] for article 5 on MainActivity's nav host. */
    private fun open(destination: Int): NavHostFragment {
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The articleId argument must match the key 5 under which the server holds the article.
        host.navController.navigate(destination, bundleOf("articleId" to 5L))
        // Runs the main looper's pending work, so the navigation's fragment transaction has
        // happened before the caller looks for the fragment.
        ShadowLooper.idleMainLooper()
        return host
    }


    /** The article sheet fetches the article, stores it and shows its title read back from the article table. */
    @Test fun theArticleSheetShowsTheArticle() {
        // single() fails if the nav host holds no sheet or more than one.
        val sheet = open(R.id.articleBottomSheetFragment).childFragmentManager.fragments.filterIsInstance<ArticleBottomSheetFragment>().single()
        val title = sheet.requireView().findViewById<TextView>(R.id.text_title)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Course changes", title.text.toString())
    }

    /** The featured article page shows the stored article's title, subtitle and contents. */
    @Test fun theFeaturedArticlePageShowsTheArticle() {
        val host = open(R.id.featuredArticleFragment)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        idleUntil { "Course changes" in AppScreen.texts(view) }
        // Detour appears without its paragraph markup, so the page shows the contents as rendered
        // text, not raw HTML.
        assertTrue(AppScreen.texts(view).containsAll(listOf("Course changes", "Km 12", "Detour")))
    }
}
