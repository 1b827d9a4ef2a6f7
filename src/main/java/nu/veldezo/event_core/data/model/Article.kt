package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/** A stored article (fields in the order the article DAO's read builds it, named after its columns). */
data class Article(
    val id: Long,
    val type: ArticleType,
    val imageUrl: String?,
    val title: String,
    val subtitle: String,
    val contents: String,
    val buttonText: String?,
    val buttonUrl: String?,
    val publishedFrom: ZonedDateTime,
    val featured: Boolean,
    val sponsored: Boolean,
    val isExclusive: Boolean,
)
