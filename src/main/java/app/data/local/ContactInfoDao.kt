/*
 * Keeps one contact row per event, with the address and social links serialized to JSON through
 * Moshi. insert sends the entity through DatabaseCallable kind 5 in a transaction, and
 * insertAdapter fills the seven columns. get watches the contact table and rebuilds the
 * ContactInfo from the first matching row, parsing the same JSON back.
 */
package app.data.local

import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import A4.l_2
import androidx.lifecycle.LiveData
import androidx.room.util.getColumnIndexOrThrow
import com.google.android.gms.internal.measurement.c2_2
import com.squareup.moshi.Types
import nu.veldezo.event_core.data.model.Address
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.SocialLink
import u4.f_2
import u4.q_2

/** The contact info per event (Room's generated DAO form); address and social links are kept as the app's JSON. */
class ContactInfoDao(@JvmField val database: q_2) {
    /** The converters app.database.DatabaseCallable kinds 4 and 5 read its JSON columns with. */
    @JvmField
    val converters = lazy { converter.EventConverters() }

    /**
     * A getter, so the parameterized List<SocialLink> adapter is asked of Moshi on every access.
     */
    private val socialLinksAdapter get() = c2_2.moshi.adapter<List<SocialLink>>(Types.newParameterizedType(List::class.java, SocialLink::class.java))

    @JvmField
    val insertAdapter = object : f_2(database, 0) {
        override fun c() =
            "INSERT OR REPLACE INTO `contact` (`id`,`description`,`address`,`phone_number`,`email_address`,`website`,`social_links`) VALUES (?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as ContactInfo
            stmt.z(1, entity.id)
            stmt.m(2, entity.description)
            stmt.m(3, c2_2.moshi.adapter(Address::class.java).toJson(entity.address))
            // Phone, email and url land at positions i + 4: phoneNumber at 4, emailAddress at 5,
            // and url at 6, the website column.
            listOf(entity.phoneNumber, entity.emailAddress, entity.url).forEachIndexed { i, text ->
                text?.let { stmt.m(i + 4, it) } ?: stmt.bindNull(i + 4)
            }
            stmt.m(7, socialLinksAdapter.toJson(entity.socialLinks))
        }
    }

    fun get(eventId: Long): LiveData<ContactInfo?> =
        database.liveQuery("contact", "SELECT * FROM contact WHERE id = ?", eventId) { cursor ->
            if (!cursor.moveToFirst()) return@liveQuery null
            // Gives null for an SQL NULL cell instead of reading it as a string.
            fun text(column: String) = getColumnIndexOrThrow(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            // A missing description becomes an empty string. The address and social_links columns
            // must be present and parse to non-null values, or the !! throws.
            ContactInfo(
                cursor.getLong(getColumnIndexOrThrow(cursor, "id")), text("description").orEmpty(),
                c2_2.moshi.adapter(Address::class.java).fromJson(text("address")!!)!!, text("phone_number"),
                text("email_address"), text("website"), socialLinksAdapter.fromJson(text("social_links")!!)!!,
            )
        }

    suspend fun insert(contactInfo: ContactInfo) = CoroutinesRoom.execute(database, true, DatabaseCallable(5, this, contactInfo))
}
