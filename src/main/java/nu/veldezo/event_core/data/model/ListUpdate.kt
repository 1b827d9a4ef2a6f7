/*
 * Models each kind of timeline update as a subclass of one abstract base, and has Moshi read them
 * through one polymorphic adapter factory keyed on the "type" label. Each subclass only holds
 * data, and Sponsors and Partners also expose their list through SponsorItem.
 */
package nu.veldezo.event_core.data.model

import app.model.SponsorItem
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/** One update on an event's timeline; the API labels each with "type". Dates are ISO-8601 strings. */
abstract class ListUpdate {
    data class Featured(
        val title: String,
        val description: String = "",
        val imageUrl: String? = null,
        val timestamp: String? = null,
        val isActive: Boolean = false,
        /** The article it opens (the featured article screen); null: none. */
        val articleId: Long? = null,
    ) : ListUpdate()

    data class General(
        val title: String,
        val description: String = "",
        val date: String? = null,
        val imageUrl: String? = null,
        val showLabel: Boolean = false,
        val isHighlighted: Boolean = false,
        /** The article it opens (the general article screen); null: none. */
        val articleId: Long? = null,
    ) : ListUpdate()

    /**
     * The started and finished updates carry the same fields, so only the class, and with it the
     * "type" label, tells them apart.
     */
    data class ParticipantStarted(val participant: Participant, val title: String, val date: String? = null) : ListUpdate()

    data class ParticipantFinished(val participant: Participant, val title: String, val date: String? = null) : ListUpdate()

    /**
     * Sponsors and Partners have the same shape as well; items overrides SponsorItem's property,
     * so both can be handled as one kind.
     */
    data class Sponsors(override val items: List<Sponsor> = emptyList()) : ListUpdate(), SponsorItem

    data class Partners(override val items: List<Sponsor> = emptyList()) : ListUpdate(), SponsorItem

    data class Selfie(val imageUrl: String? = null, val date: String? = null, val clickable: Boolean = false, val id: Long = 0) : ListUpdate()

    data class Newsletter(val title: String = "") : ListUpdate()

    companion object {
        /**
         * Each subclass must have its label registered here. No default value is set, so JSON with
         * an unlisted label makes the adapter throw instead of skipping that update.
         */
        val jsonAdapterFactory: PolymorphicJsonAdapterFactory<ListUpdate> =
            PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
                .withSubtype(Featured::class.java, "featured")
                .withSubtype(General::class.java, "general")
                .withSubtype(ParticipantStarted::class.java, "participant_started")
                .withSubtype(ParticipantFinished::class.java, "participant_finished")
                .withSubtype(Sponsors::class.java, "sponsors")
                .withSubtype(Partners::class.java, "partners")
                .withSubtype(Selfie::class.java, "selfie")
                .withSubtype(Newsletter::class.java, "newsletter")
    }
}
