package u4

import A4.l_2
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's EntityDeletionOrUpdateAdapter in the form the generated DAOs use it: [c] is createQuery, [m] binds one entity,
 * [n] deletes or updates one and gives the number of rows changed.
 */
abstract class UpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    abstract fun c(): String

    abstract fun m(stmt: l_2, value: Any)

    fun n(entity: Any) = handle(entity)

    /** handle, as an update adapter's callers name it */
    fun update(entity: Any) = handle(entity)

    override fun createQuery() = c()

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = m(l_2(statement), entity)
}
