package app.chat.message

import A4.l_2
import com.starlightideas.close.persistence.CloseTables
import u4.f_2
import u4.q_2

/** The queue DAO's generated insertion adapter (merged; [kind] picks the statement): 3 and 5 a queue item (its id assigned). */
class EntityAdapter(val dao: Any?, database: q_2, kind: Int) : f_2(database, kind) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = CloseTables.queueItem

    override fun c() = CloseTables.insertSql(table)

    override fun m(stmt: l_2, value: Any) = CloseTables.bindRow(stmt, table, value)
}
