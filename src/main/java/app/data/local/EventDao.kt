/*
 * Keeps events in the event table. upsert hands a list to DatabaseCallable kind 6 inside a write
 * transaction. getEvent reads one row through EventLoader outside a transaction. The companion's
 * COLUMNS, UPDATE and bind share one column order, so bind's positions 1 to 38 line up with
 * UPDATE's SET placeholders. The upserter pairs an insert adapter with an update adapter built
 * over this DAO and the same database.
 */
package app.data.local

import A4.l_2
import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import app.database.DatabaseCallable
import country.CountryCodes
import converter.EventConverters
import dao.EventInsertAdapter
import java.time.LocalDateTime
import java.time.ZoneId
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import u4.q_2
import upsert.EventUpserter

/** The stored events (Room's generated DAO form); app.database.DatabaseCallable kind 6 upserts a list, EventLoader reads one. */
class EventDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val countryConverter = lazy { CountryCodes }

    @JvmField
    val upserter = EventUpserter(EventInsertAdapter(database), EntityUpdateAdapter(this, database, 6))

    /**
     * Turns a stored selfie_overlay_type text back into DynamicOverlayType, the reverse of
     * position 31 in bind, which stores the type's value.
     */
    fun toOverlayType(value: String) = DynamicOverlayType(value)

    /** Keeps [events], a stored one replaced (kind 6). */
    suspend fun upsert(events: List<Event>) = CoroutinesRoom.execute(database, true, DatabaseCallable(6, this, events))

    /** The stored event under [id], or null. */
    suspend fun getEvent(id: Long): Event? {
        val query = u4.c_2.a(1, "SELECT * FROM event WHERE id = ?").apply { z(1, id) }
        // The false flag keeps the read outside a transaction, and the signal lets it stop when
        // the coroutine is cancelled. The cast admits null.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), EventLoader(this, query, 1)) as Event?
    }

    companion object {
        val COLUMNS = listOf(
            "id", "name", "image_url", "logo_url", "timeline_welcome_image_url", "timeline_welcome_title", "timeline_welcome_text",
            "tracking_image_url", "live_tracking_title", "live_tracking_text", "date_from", "date_to", "color_primary",
            "color_secondary", "color_primary_dark", "color_secondary_dark", "city", "country", "latitude", "longitude",
            "description", "all_sports", "state", "register_url", "website", "active_runner_count", "application", "is_favorite",
            "privacy_policy_url", "terms_conditions_url", "selfie_overlay_type", "results_url", "features", "access_denied",
            "hide_country_option", "external_link", "close_code", "requires_confirmation"
        )

        /**
         * The 38 COLUMNS give 38 "`col` = ?" pairs, id among them, so the WHERE placeholder comes
         * 39th.
         */
        val UPDATE = "UPDATE `event` SET ${COLUMNS.joinToString(",") { "`$it` = ?" }} WHERE `id` = ?"

        /** Binds the event's columns in [COLUMNS]' order (the update binds its id once more after them). */
        fun bind(stmt: l_2, event: Event) {
            // bind lives in the companion and has no DAO, so it builds its own converters on each
            // call.
            val converters = EventConverters()
            // startDate is parsed as a zone-less ISO local date-time and placed in the device's
            // default zone; text in another form makes parse throw.
            val dateFrom = event.startDate?.let { LocalDateTime.parse(it).atZone(ZoneId.systemDefault()) }
            // These 16 optional texts fill positions 3 to 18 in list order, from imageUrl at 3
            // (image_url) to the formatted country at 18 (country), so the list must keep COLUMNS'
            // order.
            val texts = listOf(
                event.imageUrl, event.logoUrl, event.timelineImage, event.timelineTitle, event.timelineText, event.mapImage,
                event.trackingTitle, event.trackingText, converters.fromZonedDateTime(dateFrom), converters.fromZonedDateTime(event.dateTo),
                event.colorPrimary, event.colorSecondary, event.colorPrimaryDark, event.colorSecondaryDark, event.city,
                event.country?.let(CountryCodes::format)
            )
            stmt.z(1, event.id)
            stmt.m(2, event.name)
            // Index 0 maps to position 3. A null entry takes the elvis branch at the same
            // position.
            texts.forEachIndexed { index, text -> text?.let { stmt.m(index + 3, it) } ?: stmt.S(index + 3) }
            event.latitude?.let { stmt.bindDouble(19, it) } ?: stmt.S(19)
            event.longitude?.let { stmt.bindDouble(20, it) } ?: stmt.S(20)
            event.description?.let { stmt.m(21, it) } ?: stmt.S(21)
            // A null sports list is passed as empty. The converted text is required: !! throws if
            // fromSports returns null.
            stmt.m(22, converters.fromSports(event.sports.orEmpty())!!)
            // The state is stored by its enum constant name.
            stmt.m(23, event.state.name)
            event.registerUrl?.let { stmt.m(24, it) } ?: stmt.S(24)
            event.website?.let { stmt.m(25, it) } ?: stmt.S(25)
            event.activeRunnerCount?.let { stmt.z(26, it.toLong()) } ?: stmt.S(26)
            event.application?.let { stmt.m(27, converters.moshi.adapter(Application::class.java).toJson(it)) } ?: stmt.S(27)
            // Booleans are stored as 1 or 0; the same holds at positions 34, 35 and 38.
            stmt.z(28, if (event.isFavorite) 1L else 0L)
            event.privacyPolicyUrl?.let { stmt.m(29, it) } ?: stmt.S(29)
            event.termsConditionsUrl?.let { stmt.m(30, it) } ?: stmt.S(30)
            event.selfieOverlayType?.let { stmt.m(31, it.value) } ?: stmt.S(31)
            event.resultsUrl?.let { stmt.m(32, it) } ?: stmt.S(32)
            stmt.m(33, converters.fromFeatures(event.features))
            stmt.z(34, if (event.accessDenied) 1L else 0L)
            stmt.z(35, if (event.hideCountryOption) 1L else 0L)
            event.externalLink?.let { stmt.m(36, it) } ?: stmt.S(36)
            // closeChannelKey fills close_code by position alone.
            event.closeChannelKey?.let { stmt.m(37, it) } ?: stmt.S(37)
            stmt.z(38, if (event.requiresConfirmation) 1L else 0L)
        }
    }
}
