/*
 * Reads at most one profile by running a SQL query against a store's database and mapping the
 * columns of the first row into a Profile, or gives null when the query returns no rows.
 * ProfileQuery is a Callable, so whoever runs call() gets the mapped result. The store supplies
 * the database and lazily created converters for dates, gender, event settings and participant
 * data. The mode field decides when the query object is released: mode 0 leaves it to finalize(),
 * and any other mode releases it in a finally block right after the read, while both branches map
 * columns identically.
 */
package app.data.local

import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import database.SqlQuery
import java.time.LocalDate
import java.util.concurrent.Callable
import mapping.GenderConverters
import nu.veldezo.event_core.data.model.Profile

/**
 * Holds the store that owns the database and converters, the query to run, and the mode that
 * decides whether call() or finalize() releases the query.
 */
class ProfileQuery(
    val store: ProfileStore,
    val query: SqlQuery,
    val mode: Int
) : Callable<Profile?> {

    /**
     * Dispatches on mode: exactly 0 takes the first branch, and every other value, negative ones
     * included, takes the second.
     */
    override fun call(): Profile? = when (mode) {

        // This branch never releases the query inside call(), so the same query can be run again,
        // and release is left to finalize().
        0 -> {
            // The cursor is wrapped in use, so it is closed when the block ends, whether the block
            // returns a profile, returns null or throws.
            c_2.F(store.database, query, false).use { cursor ->

                var profile: Profile? = null

                // Each column name is looked up once, before the cursor moves, and each result is
                // reused as the index argument to the cursor getters below.
                val idColumnIndex = b_2.Y(cursor, "id")
                val firstNameColumnIndex = b_2.Y(cursor, "first_name")
                val lastNameColumnIndex = b_2.Y(cursor, "last_name")
                val dateOfBirthColumnIndex = b_2.Y(cursor, "date_of_birth")
                val emailColumnIndex = b_2.Y(cursor, "email")
                val countryColumnIndex = b_2.Y(cursor, "country")
                val pinCodeColumnIndex = b_2.Y(cursor, "pincode")
                val genderColumnIndex = b_2.Y(cursor, "gender")
                val avatarUrlColumnIndex = b_2.Y(cursor, "avatar_url")
                val isPrivateColumnIndex = b_2.Y(cursor, "is_private")
                val newsletterColumnIndex = b_2.Y(cursor, "newsletter")
                val eventSettingsColumnIndex = b_2.Y(cursor, "event_settings")
                val participantColumnIndex = b_2.Y(cursor, "participant")
                val followingCountColumnIndex = b_2.Y(cursor, "following_count")
                val followersCountColumnIndex = b_2.Y(cursor, "followers_count")

                // Only the first row is mapped. If the query matches several rows the rest are
                // ignored, and if it matches none, profile stays null and call() returns null.
                if (cursor.moveToFirst()) {
                    // The id and both name columns are read without an isNull check, unlike the
                    // optional columns that follow.
                    val id = cursor.getLong(idColumnIndex)
                    val firstName = cursor.getString(firstNameColumnIndex)
                    val lastName = cursor.getString(lastNameColumnIndex)

                    // A NULL date column becomes a null dateOfBirth, so the JSON adapter is only
                    // asked to parse non-null text.
                    val dateOfBirthValue = if (cursor.isNull(dateOfBirthColumnIndex)) null else cursor.getString(dateOfBirthColumnIndex)
                    val converters = store.converters.value
                    val dateOfBirth = if (dateOfBirthValue != null) {
                        converters.json.adapterFor(LocalDate::class.java).parse(dateOfBirthValue) as LocalDate?
                    } else {
                        null
                    }
                    val email = if (cursor.isNull(emailColumnIndex)) null else cursor.getString(emailColumnIndex)
                    val country = if (cursor.isNull(countryColumnIndex)) null else cursor.getString(countryColumnIndex)
                    val pinCode = if (cursor.isNull(pinCodeColumnIndex)) null else cursor.getString(pinCodeColumnIndex)
                    val genderValue = if (cursor.isNull(genderColumnIndex)) null else cursor.getString(genderColumnIndex)
                    // Initializes the lazily created gender converter before converting
                    store.genderConverter.value
                    // A null genderValue is passed to toGender unchanged, and what it maps to is
                    // decided there.
                    val gender = GenderConverters.toGender(genderValue)

                    // The two flags are stored as integers and compared with zero, so 0 gives
                    // false and any other value, such as 1 or 2, gives true. The event settings
                    // and participant text go through the store's converters, and a NULL column is
                    // passed to them as null.
                    profile = Profile(
                        id,
                        firstName,
                        lastName,
                        dateOfBirth,
                        email,
                        country,
                        pinCode,
                        gender,
                        if (cursor.isNull(avatarUrlColumnIndex)) null else cursor.getString(
                            avatarUrlColumnIndex
                        ),
                        cursor.getInt(isPrivateColumnIndex) != 0,
                        cursor.getInt(newsletterColumnIndex) != 0,
                        store.converters.value.toEventSettings(if (cursor.isNull(eventSettingsColumnIndex)) null else cursor.getString(eventSettingsColumnIndex)),
                        store.converters.value.toParticipant(if (cursor.isNull(participantColumnIndex)) null else cursor.getString(participantColumnIndex)),
                        cursor.getInt(followingCountColumnIndex),
                        cursor.getInt(followersCountColumnIndex)
                    )
                }

                // This is the result of the use block and so of this branch: the mapped profile,
                // or null for an empty result.
                profile
            }
        }

        else -> {
            // The mapping matches the mode 0 branch. The only difference is the finally block
            // below, which ties the query's release to this single call.
            try {
                c_2.F(store.database, query, false).use { cursor ->

                    var profile: Profile? = null

                    val idColumnIndex = b_2.Y(cursor, "id")
                    val firstNameColumnIndex = b_2.Y(cursor, "first_name")
                    val lastNameColumnIndex = b_2.Y(cursor, "last_name")
                    val dateOfBirthColumnIndex = b_2.Y(cursor, "date_of_birth")
                    val emailColumnIndex = b_2.Y(cursor, "email")
                    val countryColumnIndex = b_2.Y(cursor, "country")
                    val pinCodeColumnIndex = b_2.Y(cursor, "pincode")
                    val genderColumnIndex = b_2.Y(cursor, "gender")
                    val avatarUrlColumnIndex = b_2.Y(cursor, "avatar_url")
                    val isPrivateColumnIndex = b_2.Y(cursor, "is_private")
                    val newsletterColumnIndex = b_2.Y(cursor, "newsletter")
                    val eventSettingsColumnIndex = b_2.Y(cursor, "event_settings")
                    val participantColumnIndex = b_2.Y(cursor, "participant")
                    val followingCountColumnIndex = b_2.Y(cursor, "following_count")
                    val followersCountColumnIndex = b_2.Y(cursor, "followers_count")

                    // If the read throws here, the exception still passes through use, which
                    // closes the cursor, and then through finally, which releases the query.
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(idColumnIndex)
                        val firstName = cursor.getString(firstNameColumnIndex)
                        val lastName = cursor.getString(lastNameColumnIndex)

                        val dateOfBirthValue = if (cursor.isNull(dateOfBirthColumnIndex)) null else cursor.getString(dateOfBirthColumnIndex)
                        val converters = store.converters.value
                        val dateOfBirth = if (dateOfBirthValue != null) {
                            converters.json.adapterFor(LocalDate::class.java).parse(dateOfBirthValue) as LocalDate?
                        } else {
                            null
                        }
                        val email = if (cursor.isNull(emailColumnIndex)) null else cursor.getString(emailColumnIndex)
                        val country = if (cursor.isNull(countryColumnIndex)) null else cursor.getString(countryColumnIndex)
                        val pinCode = if (cursor.isNull(pinCodeColumnIndex)) null else cursor.getString(pinCodeColumnIndex)
                        val genderValue = if (cursor.isNull(genderColumnIndex)) null else cursor.getString(genderColumnIndex)
                        // Initializes the lazily created gender converter before converting
                        store.genderConverter.value
                        val gender = GenderConverters.toGender(genderValue)

                        profile = Profile(
                            id,
                            firstName,
                            lastName,
                            dateOfBirth,
                            email,
                            country,
                            pinCode,
                            gender,
                            if (cursor.isNull(avatarUrlColumnIndex)) null else cursor.getString(
                                avatarUrlColumnIndex
                            ),
                            cursor.getInt(isPrivateColumnIndex) != 0,
                            cursor.getInt(newsletterColumnIndex) != 0,
                            store.converters.value.toEventSettings(if (cursor.isNull(eventSettingsColumnIndex)) null else cursor.getString(eventSettingsColumnIndex)),
                            store.converters.value.toParticipant(if (cursor.isNull(participantColumnIndex)) null else cursor.getString(participantColumnIndex)),
                            cursor.getInt(followingCountColumnIndex),
                            cursor.getInt(followersCountColumnIndex)
                        )
                    }

                    profile
                }
            } finally {
                // Runs after use has closed the cursor, on success and on exception alike, so a
                // query used in this mode is released once its one call ends.
                query.release()
            }
        }
    }

    /**
     * The garbage collector may call this before reclaiming the object, and it releases the query
     * only in mode 0, because the other modes release it at the end of call().
     */
    protected fun finalize() {
        when (mode) {
            0 -> query.release()

            else -> {}
        }
    }
}
