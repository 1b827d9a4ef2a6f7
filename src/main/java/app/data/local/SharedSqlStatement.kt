package app.data.local

import A4.l_2
import androidx.room.SharedSQLiteStatement
import u4.q_2

/**
 * The chat DAOs' generated shared statements (Room's SharedSQLiteStatement; merged, [kind] picks the SQL): [a] acquires
 * the statement, [k] hands it back. 6 tags up to the given number of pending queue items due by the given time with a
 * pick-up token, 7 removes the queue items a pick-up took, 8 those created before the given time (J_2 kind 18).
 */
class SharedSqlStatement(database: q_2, val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery() = when (kind) {
        6 -> "UPDATE queue_item SET pickUpToken = ?, status = 'PICKED_UP' WHERE id IN " +
            "(SELECT id FROM queue_item WHERE status = 'PENDING' AND executeAt <= ? ORDER BY id LIMIT ?)"
        8 -> "DELETE FROM queue_item WHERE createdAt < ?"
        else -> "DELETE FROM queue_item WHERE status = 'PICKED_UP'"
    }

    fun a() = l_2(acquire())

    fun k(statement: l_2) = release(statement.statement)
}

/** The queue DAO's generated adapter kept for its other statements (16); no member is called in the build. */
class DaoAdapter(val dao: Any?, val database: q_2, val kind: Int)
