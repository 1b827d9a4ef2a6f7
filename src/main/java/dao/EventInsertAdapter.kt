package dao

import A4.l_2
import app.data.local.EventDao
import nu.veldezo.event_core.data.model.Event
import u4.f_2
import u4.q_2

/** The event table's insert adapter (Room's generated form; a row that exists fails, and the upserter updates it). */
class EventInsertAdapter(database: q_2) : f_2(database, 6) {
    override fun c() = "INSERT INTO `event` (${EventDao.COLUMNS.joinToString(",") { "`$it`" }}) VALUES (${EventDao.COLUMNS.joinToString(",") { "?" }})"

    override fun m(stmt: l_2, value: Any) = EventDao.bind(stmt, value as Event)
}
