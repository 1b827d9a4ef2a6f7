package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import country.Country
import java.time.ZoneId
import java.time.ZonedDateTime
import nu.veldezo.event_core.global.Feature

/** An event as the API sends it (and as the event table keeps it, app.data.local.EventLoader reading a row back). */
data class Event(
    @JvmField val id: Long,
    val name: String,
    /** The Close channel of the event; null when it has none. */
    val closeChannelKey: String? = null,
    /** Selecting it asks for confirmation first (e.g. a past event). */
    val requiresConfirmation: Boolean = false,
    /** Where the event is held (the weather's location); null when unknown. */
    val latitude: Double? = null,
    val longitude: Double? = null,
    /** When it starts (ISO local date-time); null when not known. */
    val startDate: String? = null,
    /** The intro images and texts of the timeline and of tracking/the route map (the image overlay). */
    val timelineImage: String? = null,
    val timelineTitle: String? = null,
    val timelineText: String? = null,
    val mapImage: String? = null,
    val trackingTitle: String? = null,
    val trackingText: String? = null,
    /** The user marked it as a favourite (saved events). */
    @Json(name = "is_favorite") val isFavorite: Boolean = false,
    /** The sports held at the event; null when not sent. */
    val sports: List<Sport>? = null,
    // The other columns of the event table (EventLoader)
    val imageUrl: String? = null,
    val logoUrl: String? = null,
    val dateTo: ZonedDateTime? = null,
    val colorPrimary: String? = null,
    val colorSecondary: String? = null,
    val colorPrimaryDark: String? = null,
    val colorSecondaryDark: String? = null,
    val city: String? = null,
    val country: Country? = null,
    val description: String? = null,
    val state: RaceState = RaceState.BEFORE,
    val registerUrl: String? = null,
    val website: String? = null,
    val activeRunnerCount: Int? = null,
    val application: Application? = null,
    val privacyPolicyUrl: String? = null,
    val termsConditionsUrl: String? = null,
    val selfieOverlayType: DynamicOverlayType? = null,
    val resultsUrl: String? = null,
    val features: List<Feature> = emptyList(),
    val accessDenied: Boolean = false,
    val hideCountryOption: Boolean = false,
    val externalLink: String? = null,
) {
    /** The stored row in the column order EventLoader reads (date_from zoned, close_code the Close channel). */
    constructor(
        id: Long, name: String, imageUrl: String?, logoUrl: String?, timelineImage: String?, timelineTitle: String?,
        timelineText: String?, mapImage: String?, trackingTitle: String?, trackingText: String?, dateFrom: ZonedDateTime?,
        dateTo: ZonedDateTime?, colorPrimary: String?, colorSecondary: String?, colorPrimaryDark: String?,
        colorSecondaryDark: String?, city: String?, country: Country?, latitude: Double?, longitude: Double?,
        description: String?, sports: List<Sport>, state: RaceState, registerUrl: String?, website: String?,
        activeRunnerCount: Int?, application: Application?, isFavorite: Boolean, privacyPolicyUrl: String?,
        termsConditionsUrl: String?, selfieOverlayType: DynamicOverlayType?, resultsUrl: String?, features: List<Feature>,
        accessDenied: Boolean, hideCountryOption: Boolean, externalLink: String?, closeCode: String?
    ) : this(
        id, name, closeCode, false, latitude, longitude,
        dateFrom?.withZoneSameInstant(ZoneId.systemDefault())?.toLocalDateTime()?.toString(), timelineImage, timelineTitle,
        timelineText, mapImage, trackingTitle, trackingText, isFavorite, sports, imageUrl, logoUrl, dateTo, colorPrimary,
        colorSecondary, colorPrimaryDark, colorSecondaryDark, city, country, description, state, registerUrl, website,
        activeRunnerCount, application, privacyPolicyUrl, termsConditionsUrl, selfieOverlayType, resultsUrl, features,
        accessDenied, hideCountryOption, externalLink
    )

    /** The filter presets the event offers: one per sport it has, and its country. */
    val filterPresets: List<EventFilterPreset>
        get() = sports.orEmpty().map { SportPreset(it) } + listOfNotNull(country?.let { CountryPreset(it.code) })
}
