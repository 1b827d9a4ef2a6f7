package app.data.local

import A4.l_2
import com.starlightideas.close.persistence.CloseTables
import nu.veldezo.event_core.data.model.Event
import u4.UpdateAdapter
import u4.f_2
import u4.q_2

// The chat DAOs' generated adapters (merged: [kind] picks the table and statement), over the chat database's tables.

/** Inserts: 9 a show, 12 a chat's local state. */
class EntityInsertAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        12 -> CloseTables.chatState
        else -> CloseTables.show
    }

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}

/**
 * Inserts: 25 and 26 a shop product property, 18 a survey, 20 a survey question, 21 a question's option, 22 a survey
 * answer.
 */
class InsertionAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        18 -> CloseTables.survey
        20 -> CloseTables.surveyQuestion
        21 -> CloseTables.surveyQuestionOption
        22 -> CloseTables.surveyAnswer
        else -> CloseTables.shopProductProperty
    }

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}

/**
 * Deletes: 1 a shop product, 3 and 6 a shop product property, 16 (and 11, 14) a show, 2 an image's meta data, 13 a chat,
 * 21 a chat message; updates: 8 a shop product property, 18 a show, 4 an image's meta data, 24 a chat message
 * (GenericAdapter's 28 is built, not used).
 */
class EntityDeletionAdapter(val dao: Any?, database: q_2, val kind: Int) : UpdateAdapter(database) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        1 -> CloseTables.shopProduct
        3, 6, 8 -> CloseTables.shopProductProperty
        2, 4 -> CloseTables.imageMeta
        13 -> CloseTables.chat
        21, 24 -> CloseTables.chatMessage
        else -> CloseTables.show
    }

    private val update = kind == 8 || kind == 18 || kind == 4 || kind == 24

    override fun c() = if (update) CloseTables.updateSql(table) else CloseTables.deleteSql(table)

    override fun m(stmt: l_2, value: Any) =
        if (update) CloseTables.bindUpdate(stmt, table, value) else CloseTables.bindKey(stmt, table, value)
}

/** Updates: 4 a shop product; 6 an event (EventDao's upserter); 3 the app user; 5 a chat. */
class EntityUpdateAdapter(val dao: Any?, database: q_2, val kind: Int) : UpdateAdapter(database) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        3 -> CloseTables.appUser
        5 -> CloseTables.chat
        else -> CloseTables.shopProduct
    }

    override fun c() = if (kind == 6) EventDao.UPDATE else CloseTables.updateSql(table)

    override fun m(stmt: l_2, value: Any) = if (kind == 6) {
        EventDao.bind(stmt, value as Event)
        stmt.z(EventDao.COLUMNS.size + 1, value.id)
    } else CloseTables.bindUpdate(stmt, table, value)
}
