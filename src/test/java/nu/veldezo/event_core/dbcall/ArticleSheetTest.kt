package nu.veldezo.event_core.dbcall

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import app.prefs.PreferenceStore
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ArticleSheetTest {
    /** The article sheet fetches the article, stores it and shows its title read back from the article table. */
    @Test fun theArticleSheetShowsTheArticle() {
        val server = ApiServer().apply {
            articles[5L] = mapOf(
                "id" to 5, "type" to "GENERAL", "title" to "Course changes", "subtitle" to "Km 12", "contents" to "<p>Detour</p>",
                "published_from" to "2026-12-01T10:00:00Z", "featured" to false, "sponsored" to false, "is_exclusive" to false,
            )
        }
        PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        val host = nu.veldezo.event_core.startedMainActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.articleBottomSheetFragment, bundleOf("articleId" to 5L))
        ShadowLooper.idleMainLooper()
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ArticleBottomSheetFragment>().single()
        val title = sheet.requireView().findViewById<TextView>(R.id.text_title)
        repeat(200) { if (title.text.isEmpty()) { Thread.sleep(30); ShadowLooper.idleMainLooper() } }
        assertEquals("Course changes", title.text.toString())
        server.stop()
    }
}
