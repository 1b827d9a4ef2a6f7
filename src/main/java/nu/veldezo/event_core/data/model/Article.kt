package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/** A stored article (fields in the order the article DAO's read builds it; the API's keys are its columns). */
data class Article(
    val id: Long,
    val type: ArticleType,
    @Json(name = "image_url") val imageUrl: String?,
    val title: String,
    val subtitle: String,
    val contents: String,
    @Json(name = "btn_text") val buttonText: String?,
    @Json(name = "btn_url") val buttonUrl: String?,
    @Json(name = "published_from") val publishedFrom: ZonedDateTime,
    val featured: Boolean,
    val sponsored: Boolean,
    @Json(name = "is_exclusive") val isExclusive: Boolean,
)
