/*
 * Builds the database's schema and opens it without annotation processing, and hands out one DAO
 * per accessor. createOpenHelper wraps a RoomOpenHelper delegate at schema version 1 in the helper
 * that config's factory makes. The delegate runs the CREATE statements on a new file, drops the
 * TABLES names when Room resets the schema, and on each open keeps the database and starts
 * invalidation tracking. The companion's TABLES array also drives clearAllTables and the
 * invalidation tracker, so it and CREATE must name the same tables. Each DAO is built around this
 * database on first request and reused afterwards.
 */
package app.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.EventShortcutDao
import dao.GpsPingDao
import dao.MultiSportStatsDao
import dao.NotificationDao
import dao.ReplayPassingDao
import dao.RouteDao
import dao.ShopProductSyncHandler
import dao.StoredItemDao

/** Room's generated implementation of [AppDatabase], written by hand (no annotation processing). */
class AppDatabase_Impl : AppDatabase() {
    /**
     * by lazy defaults to synchronized initialization, so the first call to an accessor creates
     * its DAO once even when threads race, and every later call returns that same instance.
     */
    private val _anonymousSettingsDao by lazy { AnonymousSettingsDao(this) }
    private val _articleDao by lazy { ArticleDao(this) }
    private val _contactInfoDao by lazy { ContactInfoDao(this) }
    private val _eventFilterDao by lazy { EventFilterDao(this) }
    private val _participantDao by lazy { ParticipantDao(this) }
    private val _poiCacheDao by lazy { PoiCacheDao(this) }
    private val _raceDao by lazy { RaceDao(this) }
    private val _rankingFilterDao by lazy { RankingFilterDao(this) }
    private val _rankingsCacheDao by lazy { RankingsCacheDao(this) }
    private val _rankingsDao by lazy { RankingsDao(this) }
    private val _weatherDao by lazy { WeatherDao(this) }
    private val _gpsSessionDao by lazy { GpsSessionDao(this) }
    /**
     * These fields are not in accessor order; each override below picks its field by name, so
     * their order here has no effect.
     */
    private val _livePassingDao by lazy { LivePassingDao(this) }
    private val _eventDao by lazy { EventDao(this) }
    private val _eventsOverviewDao by lazy { ShopProductSyncHandler(this) }
    private val _gpsPingDao by lazy { GpsPingDao(this) }
    private val _multiSportStatsDao by lazy { MultiSportStatsDao(this) }
    private val _notificationDao by lazy { NotificationDao(this) }
    private val _replayPassingDao by lazy { ReplayPassingDao(this) }
    private val _routeDao by lazy { RouteDao(this) }
    private val _storedItemDao by lazy { StoredItemDao(this) }
    private val _shortcutDao by lazy { ShortcutDao(this) }
    private val _eventShortcutDao by lazy { EventShortcutDao(this) }
    private val _profileStore by lazy { ProfileStore(this) }
    private val _elevationDao by lazy { ElevationDao(this) }
    private val _sponsorCategoryDao by lazy { SponsorCategoryDao(this) }
    private val _timelineDao by lazy { TimelineDao(this) }
    private val _configDao by lazy { ConfigDao(this) }

    /**
     * Room calls this while initializing the database; what is built here decides how the file is
     * created, checked and opened.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) sets schema version 1. On open, RoomOpenHelper compares an existing file's
        // version and stored identity hash with these, so editing a statement in CREATE without
        // changing the version or IDENTITY_HASH leaves older files with their old columns while
        // the check still passes.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // On a new file every statement in CREATE runs in array order; IF NOT EXISTS keeps
                // a statement from failing on a table that is already there.
                for (sql in CREATE) db.execSQL(sql)
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash written here is what RoomOpenHelper reads back on later opens; INSERT
                // OR REPLACE on the fixed id keeps the master table at a single row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops each name in TABLES; IF EXISTS tolerates tables that are absent. The
                // master table is not in TABLES, so it is left in place.
                for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
            }

            // No seeding follows creation, so the tables start empty.
            override fun onCreate(db: SupportSQLiteDatabase) {}

            // Runs on every open, not only after creation: the database is stored in mDatabase
            // before the invalidation tracker is set up on it, so change tracking also works for
            // files created earlier.
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The helper comes from config's factory, built with config's context and name and the
        // callback above, so this code does not pick the file or the SQLite implementation.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        )
    }

    /**
     * The tracker watches exactly the names in TABLES; a table left out of that array would raise
     * no change notifications for observed queries that read it.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    /**
     * Empties all TABLES in one transaction. If a DELETE throws, setTransactionSuccessful is
     * skipped and endTransaction rolls every table back, so none is left half cleared.
     */
    override fun clearAllTables() {
        // The writable database is fetched before the transaction so the finally block can
        // checkpoint and vacuum that same connection.
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            for (table in TABLES) _db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint and VACUUM sit in finally, after endTransaction, so they run even
            // when clearing fails; the FULL checkpoint writes the write-ahead log back into the
            // main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it is skipped when the connection is
            // still in one, as when this is called within an outer transaction.
            if (!_db.inTransaction()) _db.execSQL("VACUUM")
        }
    }

    /**
     * These 28 overrides match AppDatabase's 28 abstract accessors one to one. A new DAO needs an
     * abstract accessor there, a lazy field above and an override here.
     */
    override fun anonymousSettingsDao() = _anonymousSettingsDao
    override fun articleDao() = _articleDao
    override fun contactInfoDao() = _contactInfoDao
    override fun eventFilterDao() = _eventFilterDao
    override fun participantDao() = _participantDao
    override fun poiCacheDao() = _poiCacheDao
    override fun raceDao() = _raceDao
    override fun rankingFilterDao() = _rankingFilterDao
    override fun rankingsCacheDao() = _rankingsCacheDao
    override fun rankingsDao() = _rankingsDao
    override fun weatherDao() = _weatherDao
    override fun gpsSessionDao() = _gpsSessionDao
    override fun shortcutDao() = _shortcutDao
    override fun eventShortcutDao() = _eventShortcutDao
    override fun profileStore() = _profileStore
    override fun elevationDao() = _elevationDao
    override fun sponsorCategoryDao() = _sponsorCategoryDao
    override fun timelineDao() = _timelineDao
    override fun configDao() = _configDao
    override fun livePassingDao() = _livePassingDao
    override fun eventDao() = _eventDao
    /**
     * Returns the ShopProductSyncHandler that AppDatabase declares as this accessor's type.
     */
    override fun eventsOverviewDao() = _eventsOverviewDao
    override fun gpsPingDao() = _gpsPingDao
    override fun multiSportStatsDao() = _multiSportStatsDao
    override fun notificationDao() = _notificationDao
    override fun replayPassingDao() = _replayPassingDao
    override fun routeDao() = _routeDao
    override fun storedItemDao() = _storedItemDao

    private companion object {
        /**
         * Passed to RoomOpenHelper as both the identity and the legacy hash, and written into the
         * master table when the tables are created.
         */
        const val IDENTITY_HASH = "5b1c0c0e7d3f4a8e9a2d6f1b3c4e5a71"
        /**
         * Names all 31 tables, in the order of DROP and DELETE rather than of creation. CREATE
         * makes the same 31 tables, with live_passing last instead of after config. A table added
         * to one array and not the other would be created but never dropped, cleared or tracked,
         * or the reverse.
         */
        val TABLES = arrayOf(
            "anonymous_settings", "article", "contact", "event_filter", "poi_cache", "race", "ranking_filter", "rankings_cache",
            "rankings", "participant", "current_weather", "weather_day", "weather_hourly", "weather_alerts",
            "gps_live_tracking_session", "shortcut", "event_shortcuts", "profile", "elevation", "sponsor_category", "timeline",
            "config", "live_passing",
            "event", "events_overview", "gps_ping", "multi_sport_stats", "notification", "replay_passing", "route", "stored_item",
        )
        /**
         * One statement per table. Tables keyed by a single event or race id, such as
         * anonymous_settings, config, notification and route, hold one row per key, so the DAOs'
         * INSERT OR REPLACE statements overwrite the earlier row. Composite keys, such as
         * poi_cache's raceId and eventId, allow one row per pair. NOT NULL columns with a DEFAULT,
         * such as race.state with 'BEFORE', take that value when an insert leaves them out.
         */
        val CREATE = arrayOf(
            "CREATE TABLE IF NOT EXISTS `anonymous_settings` (`eventId` INTEGER NOT NULL, `settings` TEXT, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `article` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `image_url` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `contents` TEXT NOT NULL, `btn_text` TEXT, `btn_url` TEXT, `published_from` TEXT NOT NULL, `featured` INTEGER NOT NULL, `sponsored` INTEGER NOT NULL, `is_exclusive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `contact` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `address` TEXT NOT NULL, `phone_number` TEXT, `email_address` TEXT, `website` TEXT, `social_links` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `event_filter` (`id` INTEGER NOT NULL, `query` TEXT, `sport` TEXT, `date` TEXT, `date_after` TEXT, `country` TEXT, `distance` TEXT, `state` TEXT, `radius` TEXT, `sort_by` TEXT, `sort_desc` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `poi_cache` (`raceId` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `pois` TEXT NOT NULL, PRIMARY KEY(`raceId`, `eventId`))",
            "CREATE TABLE IF NOT EXISTS `race` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `route` TEXT, `timelines` TEXT NOT NULL DEFAULT '[]', `state` TEXT NOT NULL DEFAULT 'BEFORE', `start` TEXT, `distance` REAL NOT NULL DEFAULT 0, `sport` TEXT, `start_type` TEXT, `statistics` TEXT NOT NULL DEFAULT '{}', `has_gps_timelines` INTEGER NOT NULL DEFAULT 0, `register_url` TEXT, `trigger_type` TEXT, `average_speed` REAL NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `ranking_filter` (`rankingId` INTEGER NOT NULL, `options` TEXT NOT NULL, PRIMARY KEY(`rankingId`))",
            "CREATE TABLE IF NOT EXISTS `rankings_cache` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, `rankings` TEXT NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))",
            "CREATE TABLE IF NOT EXISTS `rankings` (`eventId` INTEGER NOT NULL, `rankingId` INTEGER NOT NULL, PRIMARY KEY(`eventId`, `rankingId`))",
            "CREATE TABLE IF NOT EXISTS `participant` (`id` INTEGER NOT NULL, `race` TEXT, `is_finished` INTEGER NOT NULL, `name` TEXT, `profile` TEXT, `progress` INTEGER NOT NULL, `result` TEXT, `is_following` INTEGER NOT NULL DEFAULT 0, `first_name` TEXT, `last_name` TEXT, `chip_code` TEXT, `start_number` TEXT, `start` TEXT, `ranking_start` TEXT, `finish_time` TEXT, `race_id` INTEGER NOT NULL DEFAULT 0, `race_distance` REAL NOT NULL DEFAULT 0, `current_position` INTEGER, `gender` TEXT, `state` TEXT NOT NULL DEFAULT 'BEFORE', `positions` TEXT, `speed` REAL NOT NULL DEFAULT 0, `is_linked_participant` INTEGER NOT NULL DEFAULT 0, `event` TEXT, `last_passing` TEXT, `paused_at` TEXT, `order` INTEGER, `gps_enabled` INTEGER, `can_be_followed` INTEGER, `tracx_plus` INTEGER, `personalUrl` TEXT NOT NULL DEFAULT '[]', `lastGpsPing` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `current_weather` (`id` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `daylight` INTEGER NOT NULL, `humidity` REAL NOT NULL, `name` TEXT NOT NULL, `precipitationIntensity` REAL NOT NULL, `pressure` REAL NOT NULL, `pressureTrend` TEXT NOT NULL, `temperature` REAL NOT NULL, `temperatureApparent` REAL NOT NULL, `temperatureDewPoint` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, `visibility` REAL NOT NULL, `windDirection` INTEGER NOT NULL, `windGust` REAL NOT NULL, `windSpeed` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER, `snowfallIntensityMMH` REAL NOT NULL, `tempMaxC` REAL NOT NULL, `tempMinC` REAL NOT NULL, `snowAmount24hMM` REAL NOT NULL, `sunriseTimeMillis` INTEGER, `sunsetTimeMillis` INTEGER, `cloudCoverPercent` REAL NOT NULL, `altitude` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `weather_day` (`date` TEXT NOT NULL, `conditionCode` TEXT NOT NULL, `snowfallAmount` REAL NOT NULL, `sunrise` TEXT, `sunset` TEXT, `maxUvIndex` INTEGER NOT NULL, `temperatureMax` REAL NOT NULL, `temperatureMin` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `precipitationAmount` REAL NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, `windSpeedAvg` REAL NOT NULL, `humidity` REAL NOT NULL, `windSpeed` REAL NOT NULL, PRIMARY KEY(`date`, `selectedEventId`))",
            "CREATE TABLE IF NOT EXISTS `weather_hourly` (`dateTime` TEXT NOT NULL, `dayDate` TEXT NOT NULL, `windSpeed` REAL NOT NULL, `humidity` REAL NOT NULL, `temperature` REAL NOT NULL, `snowfallAmount` REAL NOT NULL, `precipitationChance` REAL NOT NULL, `conditionCode` TEXT NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, `precipitationAmount` REAL NOT NULL, `uvIndex` INTEGER NOT NULL, PRIMARY KEY(`dateTime`, `selectedEventId`))",
            "CREATE TABLE IF NOT EXISTS `weather_alerts` (`id` INTEGER NOT NULL, `attributionURL` TEXT, `certainty` TEXT, `countryCode` TEXT, `description` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `eventSource` TEXT, `expireTime` INTEGER, `importance` TEXT, `issuedTime` TEXT, `severity` TEXT NOT NULL, `source` TEXT NOT NULL, `urgency` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, `selectedEventId` INTEGER NOT NULL, `translationSource` TEXT, `formattedEventSeverity` TEXT, `responseType` TEXT, `timeZone` TEXT, `region` TEXT, `effectiveTime` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `gps_live_tracking_session` (`id` INTEGER NOT NULL, `participant` TEXT NOT NULL, `race` TEXT NOT NULL, `lastPassing` TEXT NOT NULL, `serviceType` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `shortcut` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `btn_url` TEXT, `btn_text` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `event_shortcuts` (`eventId` INTEGER NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `date_of_birth` TEXT, `email` TEXT, `country` TEXT, `pincode` TEXT, `gender` TEXT, `avatar_url` TEXT, `is_private` INTEGER NOT NULL DEFAULT 0, `newsletter` INTEGER NOT NULL DEFAULT 0, `event_settings` TEXT, `participant` TEXT, `following_count` INTEGER NOT NULL DEFAULT 0, `followers_count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `elevation` (`raceId` INTEGER NOT NULL, `elevationData` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`raceId`))",
            "CREATE TABLE IF NOT EXISTS `sponsor_category` (`id` INTEGER NOT NULL, `title` TEXT, `items` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `timeline` (`id` INTEGER NOT NULL, `pagination` TEXT, `header` TEXT NOT NULL, `shortcuts` TEXT NOT NULL, `updates` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `config` (`eventId` INTEGER NOT NULL, `config` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `event` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `logo_url` TEXT, `timeline_welcome_image_url` TEXT, `timeline_welcome_title` TEXT, `timeline_welcome_text` TEXT, `tracking_image_url` TEXT, `live_tracking_title` TEXT, `live_tracking_text` TEXT, `date_from` TEXT, `date_to` TEXT, `color_primary` TEXT, `color_secondary` TEXT, `color_primary_dark` TEXT, `color_secondary_dark` TEXT, `city` TEXT, `country` TEXT, `latitude` REAL, `longitude` REAL, `description` TEXT, `all_sports` TEXT NOT NULL, `state` TEXT NOT NULL, `register_url` TEXT, `website` TEXT, `active_runner_count` INTEGER, `application` TEXT, `is_favorite` INTEGER NOT NULL, `privacy_policy_url` TEXT, `terms_conditions_url` TEXT, `selfie_overlay_type` TEXT, `results_url` TEXT, `features` TEXT NOT NULL, `access_denied` INTEGER NOT NULL, `hide_country_option` INTEGER NOT NULL, `external_link` TEXT, `close_code` TEXT, `requires_confirmation` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `events_overview` (`id` INTEGER NOT NULL, `sports` TEXT NOT NULL, `today` TEXT NOT NULL, `upcoming` TEXT NOT NULL, `finished` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `gps_ping` (`id` INTEGER NOT NULL, `userId` TEXT NOT NULL, `participant` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `speed` REAL NOT NULL, `timestamp` TEXT NOT NULL, `distanceFromStart` REAL NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `multi_sport_stats` (`participantId` INTEGER NOT NULL, `stats` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `notification` (`eventId` INTEGER NOT NULL, `notifications` TEXT NOT NULL, PRIMARY KEY(`eventId`))",
            "CREATE TABLE IF NOT EXISTS `replay_passing` (`participantId` INTEGER NOT NULL, `passings` TEXT NOT NULL, PRIMARY KEY(`participantId`))",
            "CREATE TABLE IF NOT EXISTS `route` (`raceId` INTEGER NOT NULL, `route` TEXT NOT NULL, PRIMARY KEY(`raceId`))",
            "CREATE TABLE IF NOT EXISTS `stored_item` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))",
            "CREATE TABLE IF NOT EXISTS `live_passing` (`id` INTEGER NOT NULL, `participant_id` INTEGER NOT NULL, `passing_time` TEXT NOT NULL, `speed` REAL NOT NULL, `timeline_name` TEXT, `race_id` INTEGER NOT NULL, `distance_from_start` REAL NOT NULL, `lap` INTEGER NOT NULL, `timeline` TEXT, `delayed_time` INTEGER, `participant_first_name` TEXT, `participant_last_name` TEXT, `participant_chip_code` TEXT, `participant_start_number` TEXT, `participant_start` TEXT, `participant_ranking_start` TEXT, `participant_finish_time` TEXT, `participant_race_id` INTEGER, `participant_race_distance` REAL, `participant_current_position` INTEGER, `participant_gender` TEXT, `participant_state` TEXT, `participant_positions` TEXT, `participant_speed` REAL, `participant_is_following` INTEGER, `participant_is_linked_participant` INTEGER, `participant_profile` TEXT, `participant_event` TEXT, `participant_race` TEXT, `participant_last_passing` TEXT, `participant_paused_at` TEXT, `participant_order` INTEGER, `participant_gps_enabled` INTEGER, `participant_can_be_followed` INTEGER, `participant_tracx_plus` INTEGER, `participant_personalUrl` TEXT, `participant_lastGpsPing` TEXT, PRIMARY KEY(`id`))",
        )
    }
}
