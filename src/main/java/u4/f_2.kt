package u4

import A4.l_2
import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's EntityInsertionAdapter under its obfuscated name: [c] is createQuery, [m] binds one entity, [p] inserts one,
 * [o] a list. [kind] is the merged adapter's number.
 */
abstract class f_2(database: q_2, val kind: Int) : EntityInsertionAdapter<Any>(database) {
    abstract fun c(): String

    abstract fun m(stmt: l_2, value: Any)

    fun p(entity: Any) = insert(entity)

    /** insert, one */
    fun q(entity: Any) = insert(entity)

    /** insert, a list */
    @Suppress("UNCHECKED_CAST")
    fun insertAll(entities: Iterable<*>) = insert(entities as Iterable<Any>)

    @Suppress("UNCHECKED_CAST")
    fun o(entities: List<*>) = insert(entities as List<Any>)

    override fun createQuery() = c()

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = m(l_2(statement), entity)
}
