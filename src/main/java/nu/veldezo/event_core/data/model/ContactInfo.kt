package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** An event's contact info (table `contact`; read by app.database.DatabaseCallable kind 4 in this order). */
data class ContactInfo(
    val id: Long,
    val description: String = "",
    val address: Address = Address(),
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "email_address") val emailAddress: String? = null,
    /** The event's website (column `website`). */
    @Json(name = "website") val url: String? = null,
    @Json(name = "social_links") val socialLinks: List<SocialLink> = emptyList(),
)

/** A postal address, kept as JSON in its row. */
data class Address(val street: String? = null, @Json(name = "postal_code") val postalCode: String? = null, val city: String? = null, val country: String? = null)

/** A link to one of the event's social media pages. */
data class SocialLink(val name: String = "", val url: String = "")
