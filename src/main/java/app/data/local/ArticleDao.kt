/*
 * Stores Article rows in the article table. insert passes the article to DatabaseCallable kind 3
 * inside a transaction. insertAdapter binds its twelve fields in its statement's column order and
 * converts the publish time with EventConverters.
 */
package app.data.local

import app.database.DatabaseCallable
import androidx.room.CoroutinesRoom
import A4.l_2
import converter.EventConverters
import nu.veldezo.event_core.data.model.Article
import u4.f_2
import u4.q_2

/** The stored articles (Room's generated DAO form); app.database.DatabaseCallable kinds 2 (read) and 3 (store). */
class ArticleDao(@JvmField val database: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertAdapter = object : f_2(database, 3) {
        override fun c() =
            "INSERT OR REPLACE INTO `article` (`id`,`type`,`image_url`,`title`,`subtitle`,`contents`,`btn_text`,`btn_url`,`published_from`,`featured`,`sponsored`,`is_exclusive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Article
            stmt.z(1, entity.id)
            // The enum is stored by name, so renaming a type constant leaves older rows with a
            // name that no current constant has.
            stmt.m(2, entity.type.name)
            entity.imageUrl?.let { stmt.m(3, it) } ?: stmt.bindNull(3)
            stmt.m(4, entity.title)
            stmt.m(5, entity.subtitle)
            stmt.m(6, entity.contents)
            entity.buttonText?.let { stmt.m(7, it) } ?: stmt.bindNull(7)
            entity.buttonUrl?.let { stmt.m(8, it) } ?: stmt.bindNull(8)
            // The !! throws a NullPointerException if the converter gives null for the NOT NULL
            // published_from column.
            stmt.m(9, converters.value.fromZonedDateTime(entity.publishedFrom)!!)
            // Booleans go in as 1 or 0 for the INTEGER NOT NULL flag columns.
            stmt.z(10, if (entity.featured) 1L else 0L)
            stmt.z(11, if (entity.sponsored) 1L else 0L)
            stmt.z(12, if (entity.isExclusive) 1L else 0L)
        }
    }

    suspend fun insert(article: Article) = CoroutinesRoom.execute(database, true, DatabaseCallable(3, this, article))
}
