package app.data.local

import dao.EventShortcutDao
import u4.q_2

/** The app's Room database (event_core); its generated form is [AppDatabase_Impl]. */
abstract class AppDatabase : q_2() {
    abstract fun anonymousSettingsDao(): AnonymousSettingsDao
    abstract fun articleDao(): ArticleDao
    abstract fun contactInfoDao(): ContactInfoDao
    abstract fun eventFilterDao(): EventFilterDao
    abstract fun participantDao(): ParticipantDao
    abstract fun poiCacheDao(): PoiCacheDao
    abstract fun raceDao(): RaceDao
    abstract fun rankingFilterDao(): RankingFilterDao
    abstract fun rankingsCacheDao(): RankingsCacheDao
    abstract fun rankingsDao(): RankingsDao
    abstract fun weatherDao(): WeatherDao
    abstract fun gpsSessionDao(): GpsSessionDao
    abstract fun shortcutDao(): ShortcutDao
    abstract fun eventShortcutDao(): EventShortcutDao
    abstract fun profileStore(): ProfileStore
    abstract fun elevationDao(): ElevationDao
    abstract fun sponsorCategoryDao(): SponsorCategoryDao
    abstract fun timelineDao(): TimelineDao
    abstract fun configDao(): ConfigDao
    abstract fun livePassingDao(): LivePassingDao
}
