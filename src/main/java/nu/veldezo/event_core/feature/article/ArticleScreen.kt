/*
 * Shows an article in a vertically scrolling, padded column: a progress spinner while loading, and
 * the title, subtitle and contents once an article is present. Both show together when loading is
 * true and an article is already given.
 */
package nu.veldezo.event_core.feature.article

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import nu.veldezo.event_core.data.model.Article

/** An article's page: its title, subtitle and contents (HTML shown as text); a spinner while it loads. */
@Composable
fun ArticleScreen(loading: Boolean, article: Article?) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        if (loading) CircularProgressIndicator()
        if (article != null) {
            Text(article.title, style = MaterialTheme.typography.titleLarge)
            Text(article.subtitle, style = MaterialTheme.typography.titleSmall)
            // The HTML becomes styled text. toString drops the styling, and trim removes the
            // whitespace and line breaks left at either end.
            Text(HtmlCompat.fromHtml(article.contents, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim())
        }
    }
}
