/*
 * Runs one database or measurement operation per instance. The operation is chosen by taskType
 * when call() is invoked, so the caller builds the object with the operation number and its two
 * operands and hands it to whatever executes Callables. Most write tasks cast one operand to a DAO
 * and run its insertion or update adapter between db.c() and db.l(), calling db.p() only after the
 * write returns. Read tasks open a cursor from a query object, map the first row or every row into
 * an entity, and decode JSON columns through the DAO's EventConverters. Tasks 24 and 25 read their
 * cursor twice, first gathering related keys and then attaching the related lists. Some read tasks
 * call h() on their query inside call(), and the others leave that to finalize().
 */
package app.data.local

import M8.A_2
import af.a_2
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import app.chat.message.ChatMessageTimetableDao
import app.chat.message.ShopProductDao_Impl as ShopProductDao
import app.chat.message.ShowDao
import chatentity.ChatMessageShopProduct
import chatentity.ChatMessageTimetable
import chatentity.ShowEntity
import com.google.android.gms.measurement.internal.A1_2
import com.google.android.gms.measurement.internal.H1_2
import com.google.android.gms.measurement.internal.i_2
import com.google.android.gms.measurement.internal.t0_2
import com.google.android.gms.measurement.internal.w0_2
import com.google.android.gms.measurement.internal.zzjk
import converter.EventConverters
import datetime.DateConverter
import entity.ConfigEntity
import entity.ElevationEntity
import entity.WeatherEntity
import gc.L_2
import gc.a
import gc.b
import ic.f_2
import m0.e_2
import model.ShopProductFull
import app.data.relation.TimetableFull
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import app.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.TimelineHeaderComponent
import nu.veldezo.event_core.data.remote.response.ElevationData
import nu.veldezo.shared.data.model.Pagination
import relation.ChatMessageWithShopProducts
import relation.ChatMessageWithTimetables
import u4.r_2
import update.RaceUpdate
import java.util.concurrent.Callable

/**
 * Callable that performs one of several database or measurement tasks, chosen by [taskType].
 *
 * @param taskType An integer identifier specifying which operation to perform
 * @param receiver The first object the operation works with (e.g., a DAO, a query or a list of ids)
 * @param actionParameter The second object the operation works with
 */
class DatabaseCallable(
    val taskType: Int,
    val receiver: Any?,
    val actionParameter: Any?
) : Callable<Any?> {

    /**
     * Takes the two objects in reverse order; [reversed] only tells this constructor apart.
     */
    constructor(taskType: Int, actionParameter: Any?, receiver: Any?, reversed: Boolean) :
        this(taskType, receiver, actionParameter)

    /**
     * Fixes taskType at 23 and stores task as receiver and service as actionParameter, which is
     * the order getAppInstanceId() casts them back in.
     */
    constructor(service: A1_2, task: H1_2) : this(23, task, service)

    /**
     * Executes the operation specified by taskType.
     *
     * This method handles various types of operations including:
     * - Inserting records (profile, race, shortcut, etc.)
     * - Querying records
     * - Deleting records
     * - Retrieving collections of records
     *
     * @return The result of the operation, which depends on the specific operation
     */
    override fun call(): Any? {
        // The when is used as an expression, so each branch's last value becomes the result of
        // call(). That is Unit for plain writes, the adapter's return value for 4, an entity or
        // null for single-row reads, and a list for 13, 24 and 25. Every cast throws
        // ClassCastException if the operands do not match the chosen taskType.
        return when (taskType) {
            0 -> { // Store a profile in the database
                val store = receiver as ProfileStore
                val db = store.db
                // Pattern shared by the write branches: c() comes before the write, p() runs only
                // if the adapter returns without throwing, and l() runs in finally on both paths.
                // Moving p() outside the try would run it after a failed write.
                db.c()
                try {
                    // A wrong operand type throws here inside the try, so l() still runs.
                    store.insertionAdapter.p(actionParameter as Profile)
                    db.p()
                } finally {
                    db.l()
                }
                // Unit is returned explicitly, so every write branch yields the same value
                // whatever the adapter returns.
                Unit
            }
            1 -> { // Store a single race in the database
                val dao = receiver as RaceDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.p(actionParameter as Race)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            2 -> { // Store a list of races in the database
                val dao = receiver as RaceDao
                val db = dao.db
                db.c()
                try {
                    // The cast checks only that the operand is a List, not its element type; a
                    // list of other objects reaches o unchanged.
                    dao.insertionAdapter.o(actionParameter as List<*>)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            3 -> { // Remove races from the database whose IDs are not in the provided list
                // Operands are reversed compared to task 1: receiver holds the ids to keep and
                // actionParameter the RaceDao. The unchecked cast to ArrayList<Number> checks only
                // the ArrayList type.
                val ids = receiver as ArrayList<Number>
                val sb = a_2.w("DELETE FROM race WHERE id NOT IN (")
                // Receives the id count and the builder before ")" closes the list, so the text
                // between the parentheses must line up with the ids.size values bound below.
                com.bumptech.glide.c_2.f(ids.size, sb)
                sb.append(")")
                val query: String = sb.toString()
                val dao = actionParameter as RaceDao
                val db = dao.db
                // The statement is prepared from the finished SQL text before db.c(), so only its
                // execution and p() fall inside the try.
                val preparedStatement = db.d(query)
                // Binding is 1-based and follows list order: for ids [7, 9] the loop calls z(1, 7)
                // then z(2, 9), leaving index at 3. toLong() converts any Number, so a Double 7.9
                // would bind as 7.
                var index = 1
                for (id in ids) {
                    preparedStatement.z(index, id.toLong())
                    index++
                }
                db.c()
                try {
                    // Executes the prepared DELETE; a throw here skips p(), but finally still runs
                    // l().
                    preparedStatement.f()
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            4 -> { // Apply a race update and return the number of affected rows
                val dao = receiver as RaceDao
                val db = dao.db
                db.c()
                try {
                    // Kotlin's try is an expression, so result becomes the branch value after p(),
                    // and the finally block does not replace it.
                    val result = dao.updateAdapter.n(actionParameter as RaceUpdate)
                    db.p()
                    result
                } finally {
                    db.l()
                }
            }
            5 -> { // Fetch elevation data from the database based on a query
                val dao = receiver as ElevationDao
                val db = dao.db
                // Despite its name, this is the query object. c_2.F opens a cursor from it, and
                // h() is called on it in this branch's finally block, which is why finalize()
                // leaves tasks 5 and 8 out.
                val theError = actionParameter as r_2
                var result: ElevationEntity? = null
                val cursor = c_2.F(db, theError, false)
                try {
                    // Column indexes are looked up by name once, before the row is read.
                    val columnIndexRequestId = b_2.Y(cursor, "raceId")
                    val columnIndexElevationResponse = b_2.Y(cursor, "elevationData")
                    val columnIndexElevationTimestamp = b_2.Y(cursor, "timestamp")
                    // Only the first row is read; an empty cursor leaves result null, which the
                    // branch returns.
                    if (cursor.moveToFirst()) {
                        val raceId = cursor.getLong(columnIndexRequestId)
                        val elevationData = if (cursor.isNull(columnIndexElevationResponse))
                            null else cursor.getString(columnIndexElevationResponse)
                        // The parser comes from dao.converters.value cast to EventConverters; a
                        // NULL elevationData column skips parsing entirely.
                        val converters = (dao.converters.value as EventConverters).jsonParser
                        // L_2.g is given List and ElevationData, and its result is the type passed
                        // to converters.b to decode the column as a list of ElevationData.
                        val listType = L_2.g(
                            List::class.java,
                            ElevationData::class.java
                        )
                        val elevation: List<ElevationData>? = if (elevationData != null)
                            converters.b(listType, f_2.a, null).b(elevationData) as List<ElevationData>?
                        else null
                        // A NULL column or a parse that yields null ends the read with
                        // IllegalStateException instead of building an entity; the finally block
                        // still closes the cursor and calls h().
                        if (elevation == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.remote.response.ElevationData>', but it was NULL.")
                        }

                        val timestamp = cursor.getLong(columnIndexElevationTimestamp)
                        // Columns are read as raceId, elevationData, timestamp, but the entity is
                        // built as raceId, timestamp, elevation.
                        result = ElevationEntity(
                            (raceId),
                            timestamp,
                            elevation
                        )
                    }
                }
                finally {
                    cursor.close()
                    // Runs after close(), even when mapping the row throws.
                    theError.h()
                }
                result
            }
            6 -> { // Store elevation data in the database
                val dao = receiver as ElevationDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.p(actionParameter as ElevationEntity)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            7 -> { // Save ranking filter setting to the database
                val dao = receiver as RankingFilterDao
                val db = dao.db
                db.c()
                try {
                    // RankingFilterDao writes through its dao field rather than an
                    // insertionAdapter, with the same p call and the same c/p/l wrapping.
                    dao.dao.p(actionParameter as RankingFilter)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            8 -> { // Retrieve cached rankings from the database according to the given query
                val dao = receiver as RankingsCacheDao
                val db = dao.db
                // As in task 5, this branch calls h() on the query in its own finally block.
                val theError = actionParameter as r_2
                var result: RankingEntity? = null
                val cursor = c_2.F(db, theError, false)
                try {
                    val columnIndexEventId = b_2.Y(cursor, "eventId")
                    val columnIndexRankingId = b_2.Y(cursor, "rankingId")
                    val columnIndexRankings = b_2.Y(cursor, "rankings")
                    if (cursor.moveToFirst()) {
                        val eventId = cursor.getLong(columnIndexEventId)
                        val rankingId = cursor.getLong(columnIndexRankingId)
                        val rankings = if (cursor.isNull(columnIndexRankings))
                            null else cursor.getString(columnIndexRankings)
                        val converters = (dao.converters.value as EventConverters).jsonParser
                        // converters.a is given the class directly because RankingPagedCollection
                        // is a single object, unlike the L_2.g list type used in task 5.
                        val pagedRankings: RankingPagedCollection? = if (rankings != null)
                            converters.a(RankingPagedCollection::class.java).b(rankings) as RankingPagedCollection?
                        else null
                        if (pagedRankings == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RankingPagedCollection', but it was NULL.")
                        }
                        // Both ids come from getLong without an isNull check, unlike the rankings
                        // column.
                        result = RankingEntity(
                            (eventId),
                            (rankingId),
                            pagedRankings
                        )
                    }
                } finally {
                    cursor.close()
                    theError.h()
                }
                result
            }
            9 -> { // Store ranking data in the database
                val dao = receiver as RankingsCacheDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.p(actionParameter as RankingEntity)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            10 -> { // Store a list of rankings in the database
                // Uses RankingsDao, not the RankingsCacheDao of tasks 8 and 9, with its list
                // method o.
                val dao = receiver as RankingsDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.o(actionParameter as List<*>)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            11 -> { // Read a single shortcut matching the query
                val dao = receiver as ShortcutDao
                val db = dao.db
                val theError = actionParameter as r_2
                var result: Shortcut? = null
                // Task 11 closes only the cursor; h() on the query is called from finalize()
                // instead.
                val cursor = c_2.F(db, theError, false)
                try {
                    val columnIndexId = b_2.Y(cursor, "id")
                    val columnIndexTitle = b_2.Y(cursor, "name")
                    val columnIndexSubtitle = b_2.Y(cursor, "subtitle")
                    val columnIndexDescription = b_2.Y(cursor, "description")
                    // Column names differ from the variable names: "name" feeds the title index,
                    // and "btn_url" and "btn_text" feed the action indexes.
                    val columnIndexActionUrl = b_2.Y(cursor, "btn_url")
                    val columnIndexActionTitle = b_2.Y(cursor, "btn_text")
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(columnIndexId)
                        // name and subtitle are read without isNull checks and assigned to String.
                        // A NULL value fails that assignment with NullPointerException rather than
                        // the IllegalStateException used elsewhere.
                        val name: String =
                            cursor.getString(columnIndexTitle)

                        val subtitle: String = cursor.getString(columnIndexSubtitle)
                        val description = if (cursor.isNull(columnIndexDescription)) null else cursor.getString(
                            columnIndexDescription
                        )
                        val btnUrl = if (cursor.isNull(columnIndexActionUrl)) null else cursor.getString(columnIndexActionUrl)
                        val btnText = if (cursor.isNull(columnIndexActionTitle)) null else cursor.getString(columnIndexActionTitle)
                        // Values map positionally onto Shortcut: id, name, subtitle, description,
                        // btnUrl, btnText.
                        result = Shortcut(
                            (id),
                            name,
                            subtitle, description,
                            btnUrl,
                            btnText
                        )
                    }
                } finally {
                    cursor.close()
                }
                result
            }
            12 -> { // Add shortcut to the database
                val dao = receiver as ShortcutDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.p(actionParameter as Shortcut)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            13 -> { // Retrieve sponsor categories from the database
                val dao = receiver as SponsorCategoryDao
                val db = dao.db
                val theError = actionParameter as r_2
                // Unlike the single-row reads, this task always returns a list: an empty cursor
                // yields an empty ArrayList, never null.
                val arrayList = ArrayList<SponsorCategory>()
                val cursor = c_2.F(db, theError, false)
                try {
                    val columnIndexId = b_2.Y(cursor, "id")
                    val columnIndexTitle = b_2.Y(cursor, "title")
                    val columnIndexSponsors = b_2.Y(cursor, "items")
                    val columnIndexDescription = b_2.Y(cursor, "description")
                    // Each row becomes one SponsorCategory, in cursor order.
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(columnIndexId)
                        val title = if (cursor.isNull(columnIndexTitle)) null else cursor.getString(columnIndexTitle)
                        val sponsors = if (cursor.isNull(columnIndexSponsors)) null else cursor.getString(columnIndexSponsors)
                        // The parser and the list type are fetched again for every row.
                        val converters = (dao.converters.value as EventConverters).jsonParser
                        val listType = L_2.g(
                            List::class.java,
                            Sponsor::class.java
                        )
                        val items: List<Sponsor>? = if (sponsors != null)
                            converters.b(listType, f_2.a, null).b(sponsors) as List<Sponsor>?
                        else null
                        // One row with a NULL or unparsable items column throws and discards every
                        // category collected so far.
                        if (items == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sponsor>', but it was NULL.")
                        }

                        val description = if (cursor.isNull(columnIndexDescription)) null else cursor.getString(columnIndexDescription)
                        arrayList.add(
                            SponsorCategory(
                                id,
                                title,
                                items,
                                description
                            )
                        )
                    }
                } finally {
                    // h() on the task 13 query is left to finalize().
                    cursor.close()
                }
                arrayList
            }
            14 -> { // Store sponsor categories in the database
                val dao = receiver as SponsorCategoryDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.o(actionParameter as List<*>)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            15 -> { // Delete sponsor categories from database that are not in the given list
                // Same shape as task 3 but on sponsor_category, with the ids to keep in receiver
                // and the SponsorCategoryDao in actionParameter. For ids [4, 5, 6] the loop binds
                // (1, 4), (2, 5), (3, 6).
                val ids = receiver as ArrayList<Number>
                val builder = a_2.w("DELETE FROM sponsor_category WHERE id NOT IN (")
                com.bumptech.glide.c_2.f(ids.size, builder)
                builder.append(")")
                val sql: String = builder.toString()
                val dao = actionParameter as SponsorCategoryDao
                val db = dao.db
                val preparedStatement = db.d(sql)
                var index = 1
                for (longId in ids) {
                    preparedStatement.z(index, longId.toLong())
                    index++
                }
                db.c()
                try {
                    preparedStatement.f()
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            16 -> { // Fetches a timeline from the database for a given query
                val dao = receiver as TimelineDao
                // converters is read once and shared by every decoder in this branch, though each
                // use re-reads .value.
                val converters = dao.converters
                val db = dao.db
                val theError = actionParameter as r_2
                var result: Timeline? = null
                val cursor = c_2.F(db, theError, false)
                try {
                    val columnIndexId = b_2.Y(cursor, "id")
                    val columnIndexPagination = b_2.Y(cursor, "pagination")
                    val columnIndexHeader = b_2.Y(cursor, "header")
                    val columnIndexShortcuts = b_2.Y(cursor, "shortcuts")
                    val columnIndexUpdates = b_2.Y(cursor, "updates")
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(columnIndexId)
                        val paginationString = if (cursor.isNull(columnIndexPagination)) null else cursor.getString(columnIndexPagination)
                        val theDeSerializer = (converters.value as EventConverters).jsonParser
                        // pagination is the only decoded field allowed to stay null; a NULL column
                        // or a null parse simply passes null into Timeline.
                        val pagination: Pagination? = if (paginationString != null)
                            theDeSerializer.a(Pagination::class.java).b(paginationString) as Pagination?
                        else null

                        val headersString = if (cursor.isNull(columnIndexHeader)) null else cursor.getString(columnIndexHeader)
                        // Separate parser references are taken for the header and updates columns,
                        // each cast from converters.value again.
                        val array = (converters.value as EventConverters).jsonParser
                        val headerListType = L_2.g(
                            List::class.java,
                            TimelineHeaderComponent::class.java
                        )
                        val headers: List<TimelineHeaderComponent>? = if (headersString != null)
                            array.b(headerListType, f_2.a, null).b(headersString) as List<TimelineHeaderComponent>?
                        else null
                        if (headers == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.TimelineHeaderComponent>', but it was NULL.")
                        }

                        // Shortcuts are decoded by EventConverters.toListShortcuts from the raw
                        // column text, NULL included, rather than by the JSON parser; a null
                        // result throws.
                        val stringCitiesToStringCitiesType =
                            (converters.value as EventConverters).toListShortcuts(
                                if (cursor.isNull(columnIndexShortcuts)) null else cursor.getString(
                                    columnIndexShortcuts
                                )
                            )
                        if (stringCitiesToStringCitiesType == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListShortcut>', but it was NULL.")
                        }
                        val updatesString = if (cursor.isNull(columnIndexUpdates)) null else cursor.getString(columnIndexUpdates)
                        val array2 = (converters.value as EventConverters).jsonParser
                        val updateListType = L_2.g(
                            List::class.java,
                            ListUpdate::class.java
                        )
                        val updates: List<ListUpdate>? = if (updatesString != null)
                            array2.b(updateListType, f_2.a, null).b(updatesString) as List<ListUpdate>?
                        else null
                        // The non-null checks run in column order: header, then shortcuts, then
                        // updates. The first failure throws, and later columns are not decoded.
                        if (updates == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.ListUpdate>', but it was NULL.")
                        }

                        result = Timeline(
                            (id),
                            pagination,
                            headers, stringCitiesToStringCitiesType,
                            updates
                        )
                    }
                } finally {
                    // h() on the task 16 query is left to finalize().
                    cursor.close()
                }
                result
            }
            17 -> { // Store timeline in the db
                val dao = receiver as TimelineDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.p(actionParameter as Timeline)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            18 -> { // Store a config in the dao
                val dao = receiver as ConfigDao
                val db = dao.db
                db.c()
                try {
                    dao.insertionAdapter.p(actionParameter as ConfigEntity)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            19 -> { // Writes a weather forecast to the database
                val dao = receiver as WeatherDao
                // WeatherDao exposes its database as database rather than db, and keeps separate
                // adapters for the forecast written here and the alerts list of task 20.
                val db = dao.database
                db.c()
                try {
                    dao.weatherInsertionAdapter.p(actionParameter as WeatherEntity)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            20 -> { // Save a list of weather alerts to database
                val dao = receiver as WeatherDao
                val db = dao.database
                db.c()
                try {
                    dao.alertsInsertionAdapter.o(actionParameter as List<*>)
                    db.p()
                } finally {
                    db.l()
                }
                Unit
            }
            21 -> { // Look up the given key in the measurement storage
                // For 21 and 22, actionParameter is the t0_2 store and receiver carries the key or
                // the task. store.e.x() is called before store.e is used in both.
                val store = actionParameter as t0_2
                store.e.x()
                val storage = store.e.c
                // A1_2.R is called on the storage object before f2; f2's return value is the
                // branch result.
                A1_2.R(storage)
                storage.f2(receiver as String)
            }
            22 -> { // Wrap the measurement data for the task's app id
                val store = actionParameter as t0_2
                store.e.x()
                val task = receiver as H1_2
                // n0 is called with the task's a field, and its result is wrapped in i_2, which
                // becomes the value of call().
                i_2(store.e.n0((task.a)))
            }
            // Tasks 23 to 25 are delegated to private methods that cast the operands themselves.
            23 -> getAppInstanceId()
            24 -> loadShopProductEntries()
            25 -> loadTimetableEntries()
            else -> { // Fetch a single show related to a publisher
                // Reached for 26 and for every taskType not matched above. Operands are reversed
                // compared to tasks 5 to 16: receiver is the query and actionParameter the
                // ShowDao.
                val dao = actionParameter as ShowDao
                val db = dao.database
                val theError = receiver as r_2
                var result: ShowEntity? = null
                // The cursor is closed in finally, but h() on the query is called from finalize(),
                // which lists 26.
                val cursor = c_2.F(db, theError, false)
                try {
                    val columnIndexId = b_2.Y(cursor, "id")
                    val columnIndexPublisherId = b_2.Y(cursor, "publisherId")
                    val columnIndexName = b_2.Y(cursor, "name")
                    val columnIndexEventType = b_2.Y(cursor, "eventType")
                    val columnIndexNickname = b_2.Y(cursor, "chatNickname")
                    val columnIndexStartDate = b_2.Y(cursor, "startDateTime")
                    val columnIndexEndDate = b_2.Y(cursor, "endDateTime")
                    val columnIndexDisplayStartDate = b_2.Y(cursor, "displayStartDateTime")
                    val columnIndexVenue = b_2.Y(cursor, "venue")
                    val columnIndexOptInText = b_2.Y(cursor, "optInText")
                    val columnIndexOptOutText = b_2.Y(cursor, "optOutText")
                    val columnIndexUseServerSMS = b_2.Y(cursor, "useServerSms")
                    val columnIndexInvitationMessage = b_2.Y(cursor, "smsInvitationMessage")
                    val columnIndexChatMessageBackgroundColor =
                        b_2.Y(cursor, "chatMessageBackgroundColor")
                    val columnIndexChatMessageTextColor = b_2.Y(cursor, "chatMessageTextColor")
                    val columnIndexInviteFriendsEnabled = b_2.Y(cursor, "inviteFriendsEnabled")
                    val columnIndexPublicId = b_2.Y(cursor, "publicId")
                    if (cursor.moveToFirst()) {
                        val id = cursor.getLong(columnIndexId)
                        val publisherId = cursor.getLong(columnIndexPublisherId)
                        val name = if (cursor.isNull(columnIndexName)) null else cursor.getString(columnIndexName)
                        val eventType = if (cursor.isNull(columnIndexEventType)) null else cursor.getString(columnIndexEventType)
                        val nickname = if (cursor.isNull(columnIndexNickname)) null else cursor.getString(columnIndexNickname)
                        // A NULL timestamp column passes null to DateConverter.fromTimestamp, so
                        // these dates are null only as far as that converter makes them.
                        val startDate = DateConverter.fromTimestamp(
                            if (cursor.isNull(
                                    columnIndexStartDate
                                )
                            ) null else cursor.getLong(columnIndexStartDate)
                        )
                        val endDate = DateConverter.fromTimestamp(
                            if (cursor.isNull(
                                    columnIndexEndDate
                                )
                            ) null else cursor.getLong(columnIndexEndDate)
                        )
                        // Flags are stored as integers: any nonzero value, such as 1 or 2, reads
                        // as true, and 0 reads as false.
                        val displayStartDate = cursor.getInt(columnIndexDisplayStartDate) != 0
                        val venue = if (cursor.isNull(columnIndexVenue)) null else cursor.getString(columnIndexVenue)
                        val optInText = if (cursor.isNull(columnIndexOptInText)) null else cursor.getString(columnIndexOptInText)
                        val optOutText = if (cursor.isNull(columnIndexOptOutText)) null else cursor.getString(columnIndexOptOutText)
                        val useServerSMS = cursor.getInt(columnIndexUseServerSMS) != 0
                        val invitationMessage = if (cursor.isNull(columnIndexInvitationMessage)) null else cursor.getString (columnIndexInvitationMessage)
                        val chatMessageBackgroundColor = if (cursor.isNull(columnIndexChatMessageBackgroundColor)) null else cursor.getString(columnIndexChatMessageBackgroundColor)
                        val chatMessageTextColor = if (cursor.isNull(columnIndexChatMessageTextColor)) null else cursor.getString(columnIndexChatMessageTextColor)
                        val inviteFriendsEnabled = cursor.getInt(columnIndexInviteFriendsEnabled) != 0
                        val publicId = if (cursor.isNull(columnIndexPublicId)) null else cursor.getString(columnIndexPublicId)
                        // Arguments follow ShowEntity's constructor order, which here matches the
                        // order the columns were looked up.
                        result = ShowEntity(
                            id,
                            publisherId,
                            name,
                            eventType,
                            nickname,
                            startDate,
                            endDate,
                            displayStartDate,
                            venue,
                            optInText,
                            optOutText,
                            useServerSMS,
                            invitationMessage,
                            chatMessageBackgroundColor,
                            chatMessageTextColor,
                            inviteFriendsEnabled,
                            publicId
                        )
                    }
                } finally {
                    cursor.close()
                }
                result
            }
        }
    }

    /**
     * Returns the app instance id of the task, or null when analytics storage consent is denied.
     */
    private fun getAppInstanceId(): Any? {
        // receiver must be the H1_2 task and actionParameter the A1_2 service, as the two-argument
        // constructor arranges.
        val task = receiver as H1_2
        val appId = task.a
        A_2.h(appId)
        val service = actionParameter as A1_2
        val consent = service.a(appId)
        val analyticsStorage = zzjk.ANALYTICS_STORAGE
        // Both checks must allow ANALYTICS_STORAGE: the consent looked up for appId and the one
        // built from 100 and task.s. If either refuses, control falls through to the log line and
        // null.
        if (consent.i(analyticsStorage) && w0_2.c(100, task.s).i(analyticsStorage)) {
            // Only this path returns a value, taken from E() on what service.a0(task) returns.
            return service.a0(task).E()
        }
        // The refusal is logged through service.w().n before returning null.
        service.w().n.b("Analytics storage consent denied. Returning null app instance id")
        return null
    }

    /**
     * Loads chat message / shop product links together with their shop products in one transaction.
     */
    private fun loadShopProductEntries(): Any? {
        // The DAO is in actionParameter and the query in receiver, matching finalize(), which
        // calls h() on receiver for 24.
        val dao = actionParameter as ShopProductDao
        val db = dao.__db
        // c() precedes opening the cursor, and l() runs in the outer finally after the inner
        // finally has closed the cursor, so the cursor is never open when l() runs.
        db.c()
        return try {
            val cursor = c_2.F(db, receiver as r_2, true)
            try {
                val columnIndexMessageUuid = b_2.Y(cursor, "chatMessageUuid")
                val columnIndexShopProductUuid = b_2.Y(cursor, "shopProductUuid")
                // First pass: collect the distinct shop product keys
                val shopProductsByUuid = e_2<String, ArrayList<Any?>>(0)
                // Rows with a NULL shopProductUuid add no key, and a repeated uuid adds one key
                // only. For rows (m1, p1), (m2, p1), (m3, NULL) the keys are just {p1}.
                while (cursor.moveToNext()) {
                    val productUuid = if (cursor.isNull(columnIndexShopProductUuid)) null else cursor.getString(columnIndexShopProductUuid)
                    if (productUuid != null && !shopProductsByUuid.containsKey(productUuid)) {
                        shopProductsByUuid.put(productUuid, ArrayList())
                    }
                }
                // Rewinds to before the first row so the second moveToNext loop starts again at
                // row 0; without this the loop would find the cursor exhausted and return an empty
                // list.
                cursor.moveToPosition(-1)
                // The map of empty lists is handed to the DAO; each entry below receives whatever
                // list sits under its key after this call.
                dao.__fetchRelationshipShopProductAsShopProductFull(shopProductsByUuid as e_2<String, ArrayList<ShopProductFull>>)
                // Sized from cursor.count because every row, including one with a NULL product
                // uuid, yields exactly one entry.
                val list = ArrayList<ChatMessageWithShopProducts>(cursor.count)
                while (cursor.moveToNext()) {
                    val messageUuid = if (cursor.isNull(columnIndexMessageUuid)) null else cursor.getString(columnIndexMessageUuid)
                    val productUuid = if (cursor.isNull(columnIndexShopProductUuid)) null else cursor.getString(columnIndexShopProductUuid)
                    val crossRef = ChatMessageShopProduct(messageUuid, productUuid)
                    val productKey = if (cursor.isNull(columnIndexShopProductUuid)) null else cursor.getString(columnIndexShopProductUuid)
                    // In the example above, m1 and m2 both get the list stored under p1, and m3
                    // gets a fresh empty ArrayList.
                    val products = if (productKey != null) shopProductsByUuid.get(productKey) else ArrayList()
                    val entry = ChatMessageWithShopProducts()
                    entry.crossRef = crossRef
                    entry.shopProducts = products
                    list.add(entry)
                }
                // p() runs only after every row is mapped; an exception while mapping skips it,
                // but both finally blocks still run.
                db.p()
                list
            } finally {
                cursor.close()
            }
        } finally {
            db.l()
        }
    }

    /**
     * Loads chat message / timetable links together with their timetables in one transaction.
     */
    private fun loadTimetableEntries(): Any? {
        // Same two-pass shape as loadShopProductEntries, for chatMessageUuid / timetableUuid
        // pairs, with the DAO in actionParameter and the query in receiver.
        val dao = actionParameter as ChatMessageTimetableDao
        val db = dao.database
        db.c()
        return try {
            val cursor = c_2.F(db, receiver as r_2, true)
            try {
                val columnIndexMessageUuid = b_2.Y(cursor, "chatMessageUuid")
                val columnIndexTimetableUuid = b_2.Y(cursor, "timetableUuid")
                // First pass: collect the distinct timetable keys
                val timetablesByUuid = e_2<String, ArrayList<Any?>>(0)
                // For rows (m1, t1), (m2, t2), (m3, t1), the keys collected are t1 and t2, each
                // once.
                while (cursor.moveToNext()) {
                    val timetableUuid = if (cursor.isNull(columnIndexTimetableUuid)) null else cursor.getString(columnIndexTimetableUuid)
                    if (timetableUuid != null && !timetablesByUuid.containsKey(timetableUuid)) {
                        timetablesByUuid.put(timetableUuid, ArrayList())
                    }
                }
                // Rewinds so the second pass reads every row again.
                cursor.moveToPosition(-1)
                // loadTimetables receives the keyed empty lists before any entry is built.
                dao.loadTimetables(timetablesByUuid as e_2<String, ArrayList<TimetableFull>>)
                val list = ArrayList<ChatMessageWithTimetables>(cursor.count)
                while (cursor.moveToNext()) {
                    val messageUuid = if (cursor.isNull(columnIndexMessageUuid)) null else cursor.getString(columnIndexMessageUuid)
                    val timetableUuid = if (cursor.isNull(columnIndexTimetableUuid)) null else cursor.getString(columnIndexTimetableUuid)
                    val crossRef = ChatMessageTimetable(messageUuid, timetableUuid)
                    val timetableKey = if (cursor.isNull(columnIndexTimetableUuid)) null else cursor.getString(columnIndexTimetableUuid)
                    // A NULL timetable uuid gets a new empty ArrayList instead of a map lookup.
                    val timetables = if (timetableKey != null) timetablesByUuid.get(timetableKey) else ArrayList()
                    val entry = ChatMessageWithTimetables()
                    entry.crossRef = crossRef
                    entry.timetables = timetables
                    list.add(entry)
                }
                // Reached only when all rows mapped without throwing; otherwise l() runs without
                // p().
                db.p()
                list
            } finally {
                cursor.close()
            }
        } finally {
            db.l()
        }
    }

    /**
     * Releases the query held by query-based tasks when this object is finalized.
     *
     * - For task types 11, 13, 16: Releases the query in [actionParameter]
     * - For task types 24, 25, 26: Releases the query in [receiver]
     * - For all other operations: No cleanup is performed
     */
    @Throws(Throwable::class)
    fun finalize() {
        // finalize() runs when the garbage collector finalizes this object, so h() for these tasks
        // happens at some unspecified time after call(), or not at all if the object is never
        // collected.
        when (taskType) {
            // Tasks 5 and 8 are absent because their branches call h() themselves in finally.
            11, 13, 16 -> (actionParameter as r_2).h()
            24, 25, 26 -> (receiver as r_2).h()
        }
    }
}
