package app.data.adapter

import A4.l_2
import com.starlightideas.close.persistence.CloseTables
import u4.UpdateAdapter
import u4.f_2
import u4.q_2

// The timetable DAO's generated adapters (merged; [kind] picks the table and statement).

/** Inserts: 3 a timetable, 4 a time slot, 5 a chat message's link to a timetable, 25 a chat. */
class InsertAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        3 -> CloseTables.timetable
        4 -> CloseTables.timeSlot
        25 -> CloseTables.chat
        else -> CloseTables.messageTimetable
    }

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}

/** Deletes: 9 a timetable, 10 a time slot; updates: 12 and 17 a time slot, 15 a timetable. */
class DeleteOrUpdateAdapter(val dao: Any?, database: q_2, val kind: Int) : UpdateAdapter(database) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = if (kind == 9 || kind == 15) CloseTables.timetable else CloseTables.timeSlot

    private val update = kind == 12 || kind == 15 || kind == 17

    override fun c() = if (update) CloseTables.updateSql(table) else CloseTables.deleteSql(table)

    override fun m(stmt: l_2, value: Any) =
        if (update) CloseTables.bindUpdate(stmt, table, value) else CloseTables.bindKey(stmt, table, value)
}
