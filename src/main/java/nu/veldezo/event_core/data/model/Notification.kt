/*
 * Models an event's notifications as a sealed hierarchy that Moshi decodes by the JSON "type"
 * label. Every subclass shares id, title and body, and adds the one race, participant or article
 * id, or the url, that a tap needs. jsonAdapterFactory must be registered on the Moshi builder
 * before any Notification-typed field, such as NotificationPage's list, can decode.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** An event's notification, by its "type"; each kind points at what a tap opens. */
sealed class Notification {
    /**
     * Each subtype declares id without a default, unlike title and body.
     */
    abstract val id: Long
    abstract val title: String
    abstract val body: String?

    /** A message; [url] is the page it links to, if any. */
    data class General(override val id: Long, override val title: String = "", override val body: String? = null, val url: String? = null) : Notification()

    data class OfficialResults(override val id: Long, override val title: String = "", override val body: String? = null, @Json(name = "race_id") val raceId: Long = 0) : Notification()

    /**
     * The three participant kinds carry identical fields, so only the "type" label tells them
     * apart.
     */
    data class ParticipantStarted(override val id: Long, override val title: String = "", override val body: String? = null, @Json(name = "participant_id") val participantId: Long = 0) : Notification()

    data class ParticipantPassed(override val id: Long, override val title: String = "", override val body: String? = null, @Json(name = "participant_id") val participantId: Long = 0) : Notification()

    data class ParticipantFinished(override val id: Long, override val title: String = "", override val body: String? = null, @Json(name = "participant_id") val participantId: Long = 0) : Notification()

    data class Article(override val id: Long, override val title: String = "", override val body: String? = null, @Json(name = "article_id") val articleId: Long = 0) : Notification()

    companion object {
        // Each label must match the API's string exactly; with no default subtype set, Moshi
        // throws JsonDataException on a label not listed here.
        val jsonAdapterFactory: PolymorphicJsonAdapterFactory<Notification> =
            PolymorphicJsonAdapterFactory.of(Notification::class.java, "type")
                .withSubtype(General::class.java, "general")
                .withSubtype(OfficialResults::class.java, "official_results")
                .withSubtype(ParticipantStarted::class.java, "participant_started")
                .withSubtype(ParticipantPassed::class.java, "participant_passed")
                .withSubtype(ParticipantFinished::class.java, "participant_finished")
                .withSubtype(Article::class.java, "article")
    }
}
