/*
 * Runs one database operation chosen by an integer kind, with target and argument cast to the
 * types that kind expects. Each insert or update kind calls database.c(), hands argument to a DAO
 * adapter inside a try, calls p() only after the adapter returns and calls l() in finally, then
 * returns Unit. Each read kind passes the DAO's database and the r_2 in argument to c_2.F, finds
 * columns by name with b_2.Y, builds one model from the first row or a list from all rows, and
 * closes the cursor in finally. finalize later calls h() on the r_2 of each read kind, so kind and
 * argument must stay matched.
 */
package app.database

import android.database.sqlite.SQLiteConstraintException
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import country.CountryCodes
import app.data.local.AnonymousSettingsDao
import app.data.local.ArticleDao
import app.data.local.ContactInfoDao
import app.data.local.EntityUpdateAdapter
import app.data.local.EventDao
import app.data.local.EventFilterDao
import dao.EventInsertAdapter
import dao.EventShortcutDao
import dao.GpsPingDao
import app.data.local.GpsSessionDao
import app.data.local.LivePassingDao
import dao.MultiSportStatsDao
import dao.NotificationDao
import app.data.local.ParticipantDao
import app.data.local.PoiCacheDao
import dao.ReplayPassingDao
import dao.RouteDao
import dao.ShopProductSyncHandler
import dao.StoredItemDao
import app.data.model.AnonymousSettings
import app.data.model.FilterParams
import entity.GpsLiveTrackingSession
import entity.MultiSportStatsEntity
import entity.NotificationEntity
import entity.ReplayPassingEntity
import entity.RouteEntity
import app.data.model.Selection
import entity.StoredItemEntity
import gc.L_2
import gc.a
import gc.b
import ic.f_2
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.db.model.GpsPingEntity
import nu.veldezo.event_core.data.model.Address
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.ContactInfo
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventFilterRadius
import nu.veldezo.event_core.data.model.EventsOverview
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.data.model.Participant
import app.data.model.PoiCache
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.data.model.SportCount
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.sportid.data.model.User
import sync.SyncEntry
import text.StringBuilderFactory
import u4.r_2
import upsert.EventUpserter

/**
 * Runs one database read or write, chosen by [kind], against the DAO in [target]
 * with the query or entity in [argument].
 */
class DatabaseCallable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Callable<Any?> {
    /**
     * Returns the built model, null or a list for read kinds, and Unit for every other kind. If
     * kind and the objects disagree, a cast throws ClassCastException. Target is cast before c(),
     * so that failure needs no cleanup. Argument is cast inside the try, so a wrong argument type
     * fails after c(), but l() still runs.
     */
    override fun call(): Any? {
        // Each branch returns from call itself. Any kind outside 0 to 28, such as 29 or -1,
        // reaches the else branch and is treated as a PoiCache insert.
        return when (kind) {
            0 -> {
                // Kind 0 stores a User through the UserDao insert adapter.
                val database = (target as UserDao).database
                // c() sits outside the try: if it throws, l() is never reached, but once it
                // returns, l() runs on every exit.
                database.c()
                try {
                    (target as UserDao).insertAdapter.insert(argument as User)
                    // p() is only reached when the insert returned without throwing, so a failed
                    // insert goes straight to l() without it.
                    database.p()
                } finally {
                    // In finally, so it runs after p() on success and after any exception from the
                    // adapter, which then still leaves call.
                    database.l()
                }
                return Unit
            }

            1 -> {
                // Kind 1 follows the same c(), insert, p(), l() order for one AnonymousSettings
                // value.
                val database = (target as AnonymousSettingsDao).database
                database.c()
                try {
                    (target as AnonymousSettingsDao).insertAdapter.insert(argument as AnonymousSettings)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            2 -> {
                val database = (target as ArticleDao).database
                // Kind 2 reads one Article. The cursor from c_2.F is closed in the finally below,
                // so every exit closes it, including the enum and null-date throws.
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    // Column positions are looked up by name once, before any row is read, and
                    // then reused by every getter below.
                    val idIndex = b_2.Y(cursor, "id")
                    val typeIndex = b_2.Y(cursor, "type")
                    val imageUrlIndex = b_2.Y(cursor, "image_url")
                    val titleIndex = b_2.Y(cursor, "title")
                    val subtitleIndex = b_2.Y(cursor, "subtitle")
                    val contentsIndex = b_2.Y(cursor, "contents")
                    val buttonTextIndex = b_2.Y(cursor, "btn_text")
                    val buttonUrlIndex = b_2.Y(cursor, "btn_url")
                    val publishedFromIndex =
                        b_2.Y(cursor, "published_from")
                    val featuredIndex = b_2.Y(cursor, "featured")
                    val sponsoredIndex =
                        b_2.Y(cursor, "sponsored")
                    val isExclusiveIndex =
                        b_2.Y(cursor, "is_exclusive")
                    // Only the first row is read and any later rows are ignored; a query with no
                    // rows makes the result null instead of throwing.
                    val result = if (cursor.moveToFirst()) {
                        val id: Long = cursor.getLong(idIndex)
                        val type: ArticleType
                        val typeName: String = cursor.getString(typeIndex)
                        // The stored text must match exactly: "GENERAL" and "FEATURED" map to the
                        // enum, while "general", an empty string or any other value throws
                        // IllegalArgumentException.
                        type = when (typeName) {
                            "GENERAL" -> ArticleType.GENERAL
                            "FEATURED" -> ArticleType.FEATURED
                            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + typeName)
                        }
                        // Nullable columns are checked with isNull before getString, so SQL NULL
                        // becomes Kotlin null; title, subtitle and contents are read with no check
                        // into non-null Strings.
                        val imageUrl: String?
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex)
                        }
                        val title: String = cursor.getString(titleIndex)
                        val subtitle: String = cursor.getString(subtitleIndex)
                        val contents: String = cursor.getString(contentsIndex)
                        val buttonText: String?
                        if (cursor.isNull(buttonTextIndex)) {
                            buttonText = null
                        } else {
                            buttonText = cursor.getString(buttonTextIndex)
                        }
                        val buttonUrl: String?
                        if (cursor.isNull(buttonUrlIndex)) {
                            buttonUrl = null
                        } else {
                            buttonUrl = cursor.getString(buttonUrlIndex)
                        }
                        val publishedFromText: String?
                        if (cursor.isNull(publishedFromIndex)) {
                            publishedFromText = null
                        } else {
                            publishedFromText = cursor.getString(publishedFromIndex)
                        }
                        // The text goes to parseZonedDateTime even when it is null; a null result
                        // throws below, so a missing publish date fails the whole read instead of
                        // returning null.
                        val publishedFrom = (target as ArticleDao).converters.value.parseZonedDateTime(publishedFromText)
                        if (publishedFrom == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val featured: Boolean
                        val featuredValue: Int
                        featuredValue = cursor.getInt(featuredIndex)
                        // Any nonzero integer counts as true: 0 gives false, while 1 or 2 give
                        // true. The same rule holds for sponsored and isExclusive.
                        featured = featuredValue != 0
                        val sponsored: Boolean
                        val sponsoredValue: Int
                        sponsoredValue = cursor.getInt(sponsoredIndex)
                        sponsored = sponsoredValue != 0
                        val isExclusive: Boolean
                        val isExclusiveValue: Int
                        isExclusiveValue = cursor.getInt(isExclusiveIndex)
                        isExclusive = isExclusiveValue != 0
                        // Arguments are passed by position, so their order must follow the Article
                        // constructor's parameter order.
                        Article(
                            id,
                            type,
                            imageUrl,
                            title,
                            subtitle,
                            contents,
                            buttonText,
                            buttonUrl,
                            publishedFrom,
                            featured,
                            sponsored,
                            isExclusive,
                        )
                    } else {
                        null
                    }
                    // The value is returned from inside the try, so the finally below closes the
                    // cursor after the Article is built.
                    return result
                } finally {
                    cursor.close()
                }
            }

            3 -> {
                val database = (target as ArticleDao).database
                database.c()
                try {
                    (target as ArticleDao).insertAdapter.insert(argument as Article)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            4 -> {
                // Kind 4 reads one ContactInfo; converters is taken from the DAO once and its
                // value is read again for each structured column.
                val database = (target as ContactInfoDao).database
                val converters = (target as ContactInfoDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val idIndex = b_2.Y(cursor, "id")
                    val descriptionIndex = b_2.Y(cursor, "description")
                    val addressIndex = b_2.Y(cursor, "address")
                    val phoneNumberIndex = b_2.Y(cursor, "phone_number")
                    val emailAddressIndex = b_2.Y(cursor, "email_address")
                    val websiteIndex = b_2.Y(cursor, "website")
                    val socialLinksIndex = b_2.Y(cursor, "social_links")
                    // As with Article, only the first row is used and an empty result returns
                    // null.
                    val result = if (cursor.moveToFirst()) {
                        val id: Long = cursor.getLong(idIndex)
                        val description: String = cursor.getString(descriptionIndex)
                        val addressJson: String?
                        if (cursor.isNull(addressIndex)) {
                            addressJson = null
                        } else {
                            addressJson = cursor.getString(addressIndex)
                        }
                        val addressConverters = converters.value
                        val address: Address?
                        if (addressJson != null) {
                            // The Address text goes to the moshi adapter only when the column is
                            // not NULL; a NULL column and a null parse result both end at the
                            // throw below.
                            address = addressConverters.moshi.a(Address::class.java).b(addressJson)
                        } else {
                            address = null
                        }
                        // Address is required, unlike phone, email and website, which may stay
                        // null in the ContactInfo.
                        if (address == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Address', but it was NULL.")
                        }
                        val phoneNumber: String?
                        if (cursor.isNull(phoneNumberIndex)) {
                            phoneNumber = null
                        } else {
                            phoneNumber = cursor.getString(phoneNumberIndex)
                        }
                        val emailAddress: String?
                        if (cursor.isNull(emailAddressIndex)) {
                            emailAddress = null
                        } else {
                            emailAddress = cursor.getString(emailAddressIndex)
                        }
                        val website: String?
                        if (cursor.isNull(websiteIndex)) {
                            website = null
                        } else {
                            website = cursor.getString(websiteIndex)
                        }
                        val socialLinksJson: String?
                        if (cursor.isNull(socialLinksIndex)) {
                            socialLinksJson = null
                        } else {
                            socialLinksJson = cursor.getString(socialLinksIndex)
                        }
                        val socialLinksConverters = converters.value
                        val socialLinksType = L_2.g(List::class.java, SocialLink::class.java)
                        val socialLinks: List<SocialLink>?
                        if (socialLinksJson != null) {
                            // The social links list is built from the type made from List and
                            // SocialLink; a NULL column or a null result throws, so a contact with
                            // no stored links cannot be read.
                            socialLinks =
                                socialLinksConverters.moshi.b<List<SocialLink>>(socialLinksType, f_2.a, null).b(socialLinksJson)
                        } else {
                            socialLinks = null
                        }
                        if (socialLinks == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SocialLink>', but it was NULL.")
                        }
                        // Both required structured fields have been checked for null by this
                        // point, so ContactInfo receives non-null address and socialLinks.
                        ContactInfo(
                            id,
                            description,
                            address,
                            phoneNumber,
                            emailAddress,
                            website,
                            socialLinks,
                        )
                    } else {
                        null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            5 -> {
                val database = (target as ContactInfoDao).database
                database.c()
                try {
                    (target as ContactInfoDao).insertAdapter.insert(argument as ContactInfo)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            6 -> {
                // Kind 6 writes a list of event entities. The whole loop runs between c() and p(),
                // so every entity is handled inside one c()/l() pair.
                val database = (target as EventDao).database
                database.c()
                try {
                    // The upserter is fetched once and reused for every entity in the list.
                    val upserter = (target as EventDao).upserter
                    // Inserts each entity and falls back to an update when the insert hits a constraint.
                    for (entity in argument as List<Any>) {
                        // Each insert has its own try, so a constraint failure on one entity sends
                        // only that entity to the update adapter and the loop goes on with the
                        // next.
                        try {
                            (upserter.insertAdapter as EventInsertAdapter).insert(entity)
                        } catch (e: SQLiteConstraintException) {
                            // The exception goes to checkConstraintException before the update is
                            // tried. If that call throws, the loop stops, p() is skipped and l()
                            // still runs. An empty list skips the loop and only c(), p() and l()
                            // run.
                            EventUpserter.checkConstraintException(e)
                            (upserter.updateAdapter as EntityUpdateAdapter).update(entity)
                        }
                    }
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            7 -> {
                // Kind 7 reads the stored FilterParams row; only the first row is used, and no
                // rows gives null.
                val database = (target as EventFilterDao).database
                val converters = (target as EventFilterDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val idIndex = b_2.Y(cursor, "id")
                    val queryIndex = b_2.Y(cursor, "query")
                    val sportIndex = b_2.Y(cursor, "sport")
                    val dateIndex = b_2.Y(cursor, "date")
                    val dateAfterIndex = b_2.Y(cursor, "date_after")
                    val countryIndex = b_2.Y(cursor, "country")
                    val distanceIndex = b_2.Y(cursor, "distance")
                    val stateIndex = b_2.Y(cursor, "state")
                    val radiusIndex = b_2.Y(cursor, "radius")
                    val sortByIndex = b_2.Y(cursor, "sort_by")
                    val sortDescIndex = b_2.Y(cursor, "sort_desc")
                    val result = if (cursor.moveToFirst()) {
                        // Here the id is read as Int, while the other read kinds take their id
                        // columns as Long.
                        val id: Int = cursor.getInt(idIndex)
                        val query: String?
                        if (cursor.isNull(queryIndex)) {
                            query = null
                        } else {
                            query = cursor.getString(queryIndex)
                        }
                        val sportText: String?
                        if (cursor.isNull(sportIndex)) {
                            sportText = null
                        } else {
                            sportText = cursor.getString(sportIndex)
                        }
                        // The sport text is passed to parseSports even when it is null, and the
                        // result is used as it comes back, with no null check.
                        val sports = converters.value.parseSports(sportText)
                        val dateJson: String?
                        if (cursor.isNull(dateIndex)) {
                            dateJson = null
                        } else {
                            dateJson = cursor.getString(dateIndex)
                        }
                        val dateConverters = converters.value
                        val date: DateRange?
                        if (dateJson != null) {
                            // Unlike kinds 4 and 9, every structured filter column here may be
                            // null: a NULL date column or a null parse result simply leaves date
                            // null in FilterParams.
                            date = dateConverters.moshi.a(DateRange::class.java).b(dateJson)
                        } else {
                            date = null
                        }
                        val dateAfterText: String?
                        if (cursor.isNull(dateAfterIndex)) {
                            dateAfterText = null
                        } else {
                            dateAfterText = cursor.getString(dateAfterIndex)
                        }
                        // A NULL date_after column is still passed to parseZonedDateTime, and
                        // whatever comes back is kept, null included.
                        val dateAfter = converters.value.parseZonedDateTime(dateAfterText)
                        val countryText: String?
                        if (cursor.isNull(countryIndex)) {
                            countryText = null
                        } else {
                            countryText = cursor.getString(countryIndex)
                        }
                        (target as EventFilterDao).countryConverter.value
                        // The country text goes to CountryCodes.parse only when the column is not
                        // NULL; otherwise country is null.
                        val country = if (countryText != null) CountryCodes.parse(countryText) else null
                        val distanceJson: String?
                        if (cursor.isNull(distanceIndex)) {
                            distanceJson = null
                        } else {
                            distanceJson = cursor.getString(distanceIndex)
                        }
                        val distanceConverters = converters.value
                        // The element type is the boxed Integer class, so the distances list is
                        // typed as List<Int> of objects rather than a primitive int type.
                        val distanceType = L_2.g(List::class.java, Int::class.javaObjectType)
                        val distances: List<Int>?
                        if (distanceJson != null) {
                            distances =
                                distanceConverters.moshi.b<List<Int>>(distanceType, f_2.a, null)
                                    .b(distanceJson)
                        } else {
                            distances = null
                        }
                        val stateJson: String?
                        if (cursor.isNull(stateIndex)) {
                            stateJson = null
                        } else {
                            stateJson = cursor.getString(stateIndex)
                        }
                        val stateConverters = converters.value
                        val stateType = L_2.g(List::class.java, RaceState::class.java)
                        val states: List<RaceState>?
                        if (stateJson != null) {
                            // Race states are read from the state column as a list of RaceState; a
                            // NULL column leaves states null.
                            states =
                                stateConverters.moshi.b<List<RaceState>>(stateType, f_2.a, null)
                                    .b(stateJson)
                        } else {
                            states = null
                        }
                        val radiusJson: String?
                        if (cursor.isNull(radiusIndex)) {
                            radiusJson = null
                        } else {
                            radiusJson = cursor.getString(radiusIndex)
                        }
                        val radiusConverters = converters.value
                        val radius: EventFilterRadius?
                        if (radiusJson != null) {
                            // The radius column holds one EventFilterRadius value rather than a
                            // list, so it uses the single-class adapter like date.
                            radius =
                                radiusConverters.moshi.a(EventFilterRadius::class.java)
                                    .b(radiusJson)
                        } else {
                            radius = null
                        }
                        val sortByJson: String?
                        if (cursor.isNull(sortByIndex)) {
                            sortByJson = null
                        } else {
                            sortByJson = cursor.getString(sortByIndex)
                        }
                        val sortByConverters = converters.value
                        val sortByType = L_2.g(List::class.java, String::class.java)
                        val sortBy: List<String>?
                        if (sortByJson != null) {
                            // Sort keys are a list of Strings; a NULL column gives null, not an
                            // empty list.
                            sortBy =
                                sortByConverters.moshi.b<List<String>>(sortByType, f_2.a, null)
                                    .b(sortByJson)
                        } else {
                            sortBy = null
                        }
                        val sortDescending: Boolean?
                        val sortDescValue: Int?
                        if (cursor.isNull(sortDescIndex)) {
                            sortDescValue = null
                        } else {
                            sortDescValue = cursor.getInt(sortDescIndex)
                        }
                        // The three cases stay distinct: a NULL column gives null, 0 gives false,
                        // and 1 or 3 give true.
                        sortDescending = sortDescValue?.let { it != 0 }
                        // All eleven values are passed by position in the order the FilterParams
                        // constructor takes them.
                        FilterParams(
                            id,
                            query,
                            sports,
                            date,
                            dateAfter,
                            country,
                            distances,
                            states,
                            radius,
                            sortBy,
                            sortDescending,
                        )
                    } else {
                        null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            8 -> {
                // Kind 8 writes one FilterParams through the EventFilterDao insert adapter, using
                // the same c(), p(), l() order.
                val database = (target as EventFilterDao).database
                database.c()
                try {
                    (target as EventFilterDao).insertAdapter.insert(argument as FilterParams)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            9 -> {
                // Kind 9 reads one EventsOverview through ShopProductSyncHandler, which here
                // supplies the database, the converters and, in kind 10, the insert adapter.
                val database = (target as ShopProductSyncHandler).database
                val converters = (target as ShopProductSyncHandler).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val idIndex = b_2.Y(cursor, "id")
                    val sportsIndex = b_2.Y(cursor, "sports")
                    val todayIndex = b_2.Y(cursor, "today")
                    val upcomingIndex = b_2.Y(cursor, "upcoming")
                    val finishedIndex = b_2.Y(cursor, "finished")
                    val countriesIndex = b_2.Y(cursor, "countries")
                    // Only the first row is used; no rows returns null, while a row with any
                    // required column missing throws instead.
                    val result = if (cursor.moveToFirst()) {
                        val id: Int = cursor.getInt(idIndex)
                        val sportsJson: String?
                        if (cursor.isNull(sportsIndex)) {
                            sportsJson = null
                        } else {
                            sportsJson = cursor.getString(sportsIndex)
                        }
                        val sportsConverters = converters.value
                        val sportsType = L_2.g(List::class.java, SportCount::class.java)
                        val sports: List<SportCount>?
                        if (sportsJson != null) {
                            // Sports, today, upcoming, finished and countries are all required.
                            // The first one that is NULL or parses to null throws, and the cursor
                            // is still closed in finally.
                            sports =
                                sportsConverters.moshi.b<List<SportCount>>(sportsType, f_2.a, null).b(sportsJson)
                        } else {
                            sports = null
                        }
                        if (sports == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.SportCount>', but it was NULL.")
                        }
                        val todayJson: String?
                        if (cursor.isNull(todayIndex)) {
                            todayJson = null
                        } else {
                            todayJson = cursor.getString(todayIndex)
                        }
                        val todayConverters = converters.value
                        val today: EventCategoryCollection?
                        if (todayJson != null) {
                            // Today, upcoming and finished all use the EventCategoryCollection
                            // adapter, each on its own column.
                            today =
                                todayConverters.moshi.a(EventCategoryCollection::class.java)
                                    .b(todayJson)
                        } else {
                            today = null
                        }
                        if (today == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                        }
                        val upcomingJson: String?
                        if (cursor.isNull(upcomingIndex)) {
                            upcomingJson = null
                        } else {
                            upcomingJson = cursor.getString(upcomingIndex)
                        }
                        val upcomingConverters = converters.value
                        val upcoming: EventCategoryCollection?
                        if (upcomingJson != null) {
                            upcoming =
                                upcomingConverters.moshi.a(EventCategoryCollection::class.java)
                                    .b(upcomingJson)
                        } else {
                            upcoming = null
                        }
                        if (upcoming == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                        }
                        val finishedJson: String?
                        if (cursor.isNull(finishedIndex)) {
                            finishedJson = null
                        } else {
                            finishedJson = cursor.getString(finishedIndex)
                        }
                        val finishedConverters = converters.value
                        val finished: EventCategoryCollection?
                        if (finishedJson != null) {
                            finished =
                                finishedConverters.moshi.a(EventCategoryCollection::class.java)
                                    .b(finishedJson)
                        } else {
                            finished = null
                        }
                        if (finished == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.EventCategoryCollection', but it was NULL.")
                        }
                        val countriesJson: String?
                        if (cursor.isNull(countriesIndex)) {
                            countriesJson = null
                        } else {
                            countriesJson = cursor.getString(countriesIndex)
                        }
                        val countriesConverters = converters.value
                        val countriesType = L_2.g(List::class.java, CountryCount::class.java)
                        val countries: List<CountryCount>?
                        if (countriesJson != null) {
                            // The countries list is the last required field; once it passes, every
                            // constructor argument is known to be non-null.
                            countries =
                                countriesConverters.moshi.b<List<CountryCount>>(countriesType, f_2.a, null)
                                    .b(countriesJson)
                        } else {
                            countries = null
                        }
                        if (countries == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.CountryCount>', but it was NULL.")
                        }
                        // The id and the five parsed values are passed by position to
                        // EventsOverview.
                        EventsOverview(
                            id,
                            sports,
                            today,
                            upcoming,
                            finished,
                            countries,
                        )
                    } else {
                        null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            10 -> {
                // Kind 10 stores an EventsOverview. Its DAO is again ShopProductSyncHandler, the
                // same target as the read in kind 9.
                val database = (target as ShopProductSyncHandler).database
                database.c()
                try {
                    (target as ShopProductSyncHandler).insertAdapter.insert(argument as EventsOverview)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            11 -> {
                // Kind 11 stores one RouteEntity through RouteDao.
                val database = (target as RouteDao).database
                database.c()
                try {
                    (target as RouteDao).insertAdapter.insert(argument as RouteEntity)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            12 -> {
                // Kind 12 stores one GpsLiveTrackingSession through GpsSessionDao.
                val database = (target as GpsSessionDao).database
                database.c()
                try {
                    (target as GpsSessionDao).insertAdapter.insert(argument as GpsLiveTrackingSession)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            13 -> {
                // Kind 13 reads every row as a GpsPingEntity instead of stopping at the first.
                val database = (target as GpsPingDao).database
                val converters = (target as GpsPingDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val idIndex = b_2.Y(cursor, "id")
                    val userIdIndex = b_2.Y(cursor, "userId")
                    val participantIndex = b_2.Y(cursor, "participant")
                    val latitudeIndex = b_2.Y(cursor, "latitude")
                    val longitudeIndex = b_2.Y(cursor, "longitude")
                    val speedIndex = b_2.Y(cursor, "speed")
                    val timestampIndex = b_2.Y(cursor, "timestamp")
                    val distanceFromStartIndex =
                        b_2.Y(cursor, "distanceFromStart")
                    // The list is sized to the cursor's row count up front; zero rows returns an
                    // empty list, never null.
                    val pings: ArrayList<GpsPingEntity> = ArrayList<GpsPingEntity>(cursor.count)
                    // moveToNext starts before the first row, so the first call lands on row one
                    // and the loop ends after the last row.
                    while (cursor.moveToNext()) {
                        val ping: GpsPingEntity
                        val id: Long
                        id = cursor.getLong(idIndex)
                        val userId: String
                        userId = cursor.getString(userIdIndex)
                        val participantText: String?
                        if (cursor.isNull(participantIndex)) {
                            participantText = null
                        } else {
                            participantText = cursor.getString(participantIndex)
                        }
                        // The participant text is passed to parseParticipant; a null result throws
                        // and ends the whole read, so no partial list is returned.
                        val participant = converters.value.parseParticipant(participantText)
                        if (participant == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.Participant', but it was NULL.")
                        }
                        val latitude: Double
                        latitude = cursor.getDouble(latitudeIndex)
                        val longitude: Double
                        longitude = cursor.getDouble(longitudeIndex)
                        val speed: Float
                        // Speed is read as a Float, while latitude, longitude and
                        // distanceFromStart are read as Doubles.
                        speed = cursor.getFloat(speedIndex)
                        val timestampText: String?
                        if (cursor.isNull(timestampIndex)) {
                            timestampText = null
                        } else {
                            timestampText = cursor.getString(timestampIndex)
                        }
                        // A ping with a NULL timestamp, or one that parses to null, fails the
                        // whole read in the same way as a missing participant.
                        val timestamp = converters.value.parseZonedDateTime(timestampText)
                        if (timestamp == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val distanceFromStart: Double
                        distanceFromStart = cursor.getDouble(distanceFromStartIndex)
                        ping = GpsPingEntity(
                            id,
                            userId,
                            participant,
                            latitude,
                            longitude,
                            speed,
                            timestamp,
                            distanceFromStart,
                        )
                        // Rows are added in cursor order, so the list keeps the order of the
                        // query's result.
                        pings.add(ping)
                    }
                    return pings
                } finally {
                    cursor.close()
                }
            }

            14 -> {
                // Kind 14 stores many pings with a single insertAll call on an ArrayList, all
                // inside one c()/l() pair.
                val database = (target as GpsPingDao).database
                database.c()
                try {
                    (target as GpsPingDao).insertAdapter.insertAll(argument as ArrayList<GpsPingEntity>)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            15 -> {
                // Kind 15 reads one Selection, made of an event id and its parsed shortcut items.
                val database = (target as EventShortcutDao).database
                val converters = (target as EventShortcutDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val eventIdIndex = b_2.Y(cursor, "eventId")
                    val itemsIndex = b_2.Y(cursor, "items")
                    val result = if (cursor.moveToFirst()) {
                        val eventId: Long = cursor.getLong(eventIdIndex)
                        val itemsText: String?
                        if (cursor.isNull(itemsIndex)) {
                            itemsText = null
                        } else {
                            itemsText = cursor.getString(itemsIndex)
                        }
                        // parseShortcuts gets the text even when it is NULL; a null result throws,
                        // so a Selection is never built without items.
                        val items = converters.value.parseShortcuts(itemsText)
                        if (items == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        Selection(
                            eventId,
                            items,
                        )
                    } else {
                        null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            16 -> {
                // Kind 16 stores a Selection through EventShortcutDao's insert adapter.
                val database = (target as EventShortcutDao).database
                database.c()
                try {
                    (target as EventShortcutDao).insertAdapter.insert(argument as Selection)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            17 -> {
                // Kind 17 stores a single LivePassing.
                val database = (target as LivePassingDao).database
                database.c()
                try {
                    (target as LivePassingDao).insertAdapter.insert(argument as LivePassing)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            18 -> {
                // Kind 18 passes a whole list, whose element type allows null, to insertAll in one
                // call.
                val database = (target as LivePassingDao).database
                database.c()
                try {
                    (target as LivePassingDao).insertAdapter.insertAll(argument as List<LivePassing?>)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            19 -> {
                // Kind 19 reads the first row's event id and its notification list; no rows gives
                // null.
                val database = (target as NotificationDao).database
                val converters = (target as NotificationDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val eventIdIndex = b_2.Y(cursor, "eventId")
                    val notificationsIndex =
                        b_2.Y(cursor, "notifications")
                    val result = if (cursor.moveToFirst()) {
                        val eventId: Long = cursor.getLong(eventIdIndex)
                        val notificationsJson: String?
                        if (cursor.isNull(notificationsIndex)) {
                            notificationsJson = null
                        } else {
                            notificationsJson = cursor.getString(notificationsIndex)
                        }
                        val notificationsConverters = converters.value
                        val notificationsType = L_2.g(List::class.java, Notification::class.java)
                        val notifications: List<Notification>?
                        if (notificationsJson != null) {
                            notifications =
                                notificationsConverters.moshi.b<List<Notification>>(notificationsType, f_2.a, null).b(notificationsJson)
                        } else {
                            notifications = null
                        }
                        // A NULL notifications column or a null parse result throws instead of
                        // giving an empty list.
                        if (notifications == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Notification>', but it was NULL.")
                        }
                        NotificationEntity(
                            eventId,
                            notifications,
                        )
                    } else {
                        null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            20 -> {
                // Kind 20 stores one NotificationEntity.
                val database = (target as NotificationDao).database
                database.c()
                try {
                    (target as NotificationDao).insertAdapter.insert(argument as NotificationEntity)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            21 -> {
                // Kind 21 stores one Participant through ParticipantDao's insert adapter.
                val database = (target as ParticipantDao).database
                database.c()
                try {
                    (target as ParticipantDao).insertAdapter.insert(argument as Participant)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            // Kind 22 builds its SQL at call time, because the text depends on how many ids are
            // given.
            22 -> {
                // Here the ids to keep come in target and the DAO in argument.
                val builder = StringBuilderFactory.newStringBuilder("DELETE FROM participant WHERE is_following AND id NOT IN (")
                // Every element must be a Number; a list holding anything else throws
                // ClassCastException while the ids are bound below.
                val ids = target as ArrayList<*>
                // Only the id count and the builder are passed here, so the SQL text depends on
                // how many ids there are, not on their values.
                com.bumptech.glide.c_2.f(ids.size, builder)
                val sql = builder.append(")").toString()
                val database = (argument as ParticipantDao).database
                // The statement is obtained and its values bound before c(), so an error here
                // leaves call before c() and l() are reached.
                val statement = database.d(sql)
                // Positions start at 1 and follow list order: ids [5, 9] give z(1, 5) and then
                // z(2, 9).
                var argIndex = 1
                for (id in ids) {
                    // Going through Number lets Int and Long ids both become Long, so Int 7 is
                    // bound as 7L.
                    statement.z(argIndex, (id as Number).toLong())
                    argIndex++
                }
                database.c()
                try {
                    // Only f() on the prepared statement runs between c() and p(); if it throws,
                    // l() still runs in finally.
                    statement.f()
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            23 -> {
                // Kind 23 uses ParticipantDao's update adapter with a SyncEntry, not a
                // Participant.
                val database = (target as ParticipantDao).database
                database.c()
                try {
                    (target as ParticipantDao).updateAdapter.update(argument as SyncEntry)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            24 -> {
                // Kind 24 reads one MultiSportStatsEntity keyed by participantId; no rows gives
                // null.
                val database = (target as MultiSportStatsDao).database
                val converters = (target as MultiSportStatsDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val participantIdIndex = b_2.Y(cursor, "participantId")
                    val statsIndex = b_2.Y(cursor, "stats")
                    val result = if (cursor.moveToFirst()) {
                        val participantId: Long = cursor.getLong(participantIdIndex)
                        val statsJson: String?
                        if (cursor.isNull(statsIndex)) {
                            statsJson = null
                        } else {
                            statsJson = cursor.getString(statsIndex)
                        }
                        val statsConverters = converters.value
                        val statsType = L_2.g(List::class.java, MultiSportStatsItem::class.java)
                        val stats: List<MultiSportStatsItem>?
                        if (statsJson != null) {
                            stats =
                                statsConverters.moshi.b<List<MultiSportStatsItem>>(statsType, f_2.a, null)
                                    .b(statsJson)
                        } else {
                            stats = null
                        }
                        // The stats list is required; a NULL column or a null parse result throws
                        // instead of giving an entity with no stats.
                        if (stats == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.MultiSportStatsItem>', but it was NULL.")
                        }
                        MultiSportStatsEntity(
                            participantId,
                            stats,
                        )
                    } else {
                        null
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }

            25 -> {
                // Kind 25 stores one MultiSportStatsEntity.
                val database = (target as MultiSportStatsDao).database
                database.c()
                try {
                    (target as MultiSportStatsDao).insertAdapter.insert(argument as MultiSportStatsEntity)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            26 -> {
                // Kind 26 reads every row as a ReplayPassingEntity and returns them as a list.
                val database = (target as ReplayPassingDao).database
                val converters = (target as ReplayPassingDao).converters
                val cursor = c_2.F(database, argument as r_2, false)
                try {
                    val participantIdIndex = b_2.Y(cursor, "participantId")
                    val passingsIndex = b_2.Y(cursor, "passings")
                    // As in kind 13, the list is sized to the row count, and an empty result
                    // returns an empty list.
                    val entities: ArrayList<ReplayPassingEntity> =
                        ArrayList<ReplayPassingEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val entity: ReplayPassingEntity
                        val participantId: Long
                        participantId = cursor.getLong(participantIdIndex)
                        val passingsJson: String?
                        if (cursor.isNull(passingsIndex)) {
                            passingsJson = null
                        } else {
                            passingsJson = cursor.getString(passingsIndex)
                        }
                        val passingsConverters = converters.value
                        val passingsType = L_2.g(List::class.java, ReplayPassing::class.java)
                        val passings: List<ReplayPassing>?
                        if (passingsJson != null) {
                            passings =
                                passingsConverters.moshi.b<List<ReplayPassing>>(passingsType, f_2.a, null).b(passingsJson)
                        } else {
                            passings = null
                        }
                        // Any row with a NULL or unparsable passings column throws, and the
                        // entities already built are dropped.
                        if (passings == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ReplayPassing>', but it was NULL.")
                        }
                        entity = ReplayPassingEntity(
                            participantId,
                            passings,
                        )
                        entities.add(entity)
                    }
                    return entities
                } finally {
                    cursor.close()
                }
            }

            27 -> {
                // Kind 27 stores one ReplayPassingEntity.
                val database = (target as ReplayPassingDao).database
                database.c()
                try {
                    (target as ReplayPassingDao).insertAdapter.insert(argument as ReplayPassingEntity)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            28 -> {
                // Kind 28 stores one StoredItemEntity through StoredItemDao.
                val database = (target as StoredItemDao).database
                database.c()
                try {
                    (target as StoredItemDao).insertAdapter.insert(argument as StoredItemEntity)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }

            else -> {
                // This branch is taken for every kind outside 0 to 28, so target must be a
                // PoiCacheDao and argument a PoiCache.
                val database = (target as PoiCacheDao).database
                database.c()
                try {
                    (target as PoiCacheDao).insertAdapter.insert(argument as PoiCache)
                    database.p()
                } finally {
                    database.l()
                }
                return Unit
            }
        }
    }

    // The reading kinds hold a query that is released once this callable is collected.
    protected fun finalize() {
        // The nine kinds listed are the read kinds 2, 4, 7, 9, 13, 15, 19, 24 and 26, whose
        // argument is an r_2. Write kinds hold entities, and kind 22 holds a DAO, so they must not
        // be cast here. A new read kind needs a line here too.
        when (kind) {
            // h() runs only when the collector finalizes this object, at no fixed time, and after
            // call has closed its cursor if call ran.
            2 -> (argument as r_2).h()
            4 -> (argument as r_2).h()
            7 -> (argument as r_2).h()
            9 -> (argument as r_2).h()
            13 -> (argument as r_2).h()
            15 -> (argument as r_2).h()
            19 -> (argument as r_2).h()
            24 -> (argument as r_2).h()
            26 -> (argument as r_2).h()
        }
    }
}
