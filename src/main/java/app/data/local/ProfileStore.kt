package app.data.local

import A4.l_2
import androidx.room.CoroutinesRoom
import androidx.room.util.createCancellationSignal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import converter.EventConverters
import java.time.LocalDate
import mapping.GenderConverters
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import u4.f_2
import u4.q_2

/**
 * The signed-in user's stored profile (Room's generated DAO form, table profile with the columns ProfileQuery reads);
 * DatabaseCallable kind 0 stores one, ProfileQuery reads it back.
 */
class ProfileStore(@JvmField val db: q_2) {
    /** The database under the name ProfileQuery reads it by. */
    val database: q_2 get() = db

    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val genderConverter = lazy { GenderConverters }

    @JvmField
    val insertionAdapter = object : f_2(db, 0) {
        override fun c() = "INSERT OR REPLACE INTO `profile` (`id`,`first_name`,`last_name`,`date_of_birth`,`email`,`country`,`pincode`,`gender`,`avatar_url`,`is_private`,`newsletter`,`event_settings`,`participant`,`following_count`,`followers_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Profile
            val moshi = converters.value.jsonParser
            stmt.z(1, entity.id)
            listOf(
                entity.firstName, entity.lastName, entity.dateOfBirth?.let { moshi.adapter(LocalDate::class.java).toJson(LocalDate.parse(it)) },
                entity.email, entity.countryCode, entity.pinCode, entity.gender, entity.imageUrl
            ).forEachIndexed { index, text -> text?.let { stmt.m(index + 2, it) } ?: stmt.bindNull(index + 2) }
            stmt.z(10, if (entity.isPrivate) 1L else 0L)
            stmt.z(11, if (entity.newsletter) 1L else 0L)
            entity.eventSettings?.let { stmt.m(12, moshi.adapter(EventSettings::class.java).toJson(it)) } ?: stmt.bindNull(12)
            entity.participant?.let { stmt.m(13, moshi.adapter(Participant::class.java).toJson(it)) } ?: stmt.bindNull(13)
            stmt.z(14, entity.followingCount.toLong())
            stmt.z(15, entity.followersCount.toLong())
        }
    }

    /** Keeps [profile] in place of the stored one (kind 0). */
    suspend fun insert(profile: Profile) = CoroutinesRoom.execute(db, true, DatabaseCallable(0, this, profile))

    /** Forgets the stored profile. */
    suspend fun clear() = db.execute("DELETE FROM profile")

    /** The stored profile, or null when none is kept. */
    suspend fun getProfile(): Profile? =
        CoroutinesRoom.execute(db, false, createCancellationSignal(), ProfileQuery(this, u4.c_2.a(0, "SELECT * FROM profile LIMIT 1"), 1))
}

/** Moshi's adapter and fromJson under the names ProfileQuery parses a column with. */
fun <T> Moshi.adapterFor(type: Class<T>): JsonAdapter<T> = adapter(type)

fun <T> JsonAdapter<T>.parse(text: String): T? = fromJson(text)

/** The same under the obfuscated names LivePassingLoader calls (as gc.a/gc.b). */
fun <T> Moshi.a(type: Class<T>): JsonAdapter<T> = adapter(type)

fun <T> JsonAdapter<T>.b(text: String): T? = fromJson(text)
