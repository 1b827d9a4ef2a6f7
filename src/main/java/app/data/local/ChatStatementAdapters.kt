package app.data.local

import A4.l_2
import com.starlightideas.close.persistence.CloseTables
import nu.veldezo.event_core.data.model.Event
import u4.UpdateAdapter
import u4.f_2
import u4.q_2

// The chat DAOs' generated adapters (merged: [kind] picks the table and statement), over the chat database's tables.

/** Inserts: 9 a show. */
class EntityInsertAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        else -> CloseTables.show
    }

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}

/** Inserts: 25 and 26 a shop product property. */
class InsertionAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = CloseTables.shopProductProperty

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}

/**
 * Deletes: 1 a shop product, 3 and 6 a shop product property, 16 a show; updates: 8 a shop product property, 18 a
 * show.
 */
class EntityDeletionAdapter(val dao: Any?, database: q_2, val kind: Int) : UpdateAdapter(database) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        1 -> CloseTables.shopProduct
        3, 6, 8 -> CloseTables.shopProductProperty
        else -> CloseTables.show
    }

    private val update = kind == 8 || kind == 18

    override fun c() = if (update) CloseTables.updateSql(table) else CloseTables.deleteSql(table)

    override fun m(stmt: l_2, value: Any) =
        if (update) CloseTables.bindUpdate(stmt, table, value) else CloseTables.bindKey(stmt, table, value)
}

/** Updates: 4 a shop product; 6 an event (EventDao's upserter). */
class EntityUpdateAdapter(val dao: Any?, database: q_2, val kind: Int) : UpdateAdapter(database) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = CloseTables.shopProduct

    override fun c() = if (kind == 6) EventDao.UPDATE else CloseTables.updateSql(table)

    override fun m(stmt: l_2, value: Any) = if (kind == 6) {
        EventDao.bind(stmt, value as Event)
        stmt.z(EventDao.COLUMNS.size + 1, value.id)
    } else CloseTables.bindUpdate(stmt, table, value)
}
