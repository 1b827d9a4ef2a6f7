package app.data.local

import androidx.room.RoomDatabase

/** The stored articles (Room's generated DAO form); no reader in the build. */
class ArticleDao(@JvmField val database: RoomDatabase)
