package app.database

import A4.l_2
import com.starlightideas.close.persistence.CloseTables
import u4.f_2
import u4.q_2

/**
 * The chat DAOs' generated insertion adapter (merged; [kind] picks the table): 26 (and 6) a shop product, 2 an image's
 * meta data, 13 a chat message, 23 an event type's translation, 24 an event's translation (GenericAdapter's 15 is built,
 * not used).
 */
class EntityInsertionAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        2 -> CloseTables.imageMeta
        13 -> CloseTables.chatMessage
        23 -> CloseTables.eventTypeTranslation
        24 -> CloseTables.eventTranslation
        else -> CloseTables.shopProduct
    }

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}
