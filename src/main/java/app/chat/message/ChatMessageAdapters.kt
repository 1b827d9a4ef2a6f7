package app.chat.message

import A4.l_2
import com.starlightideas.close.persistence.CloseTables
import u4.UpdateAdapter
import u4.q_2

// The translation and survey DAOs' generated delete/update adapters (merged: [kind] picks the table and statement).

/**
 * Deletes: 16 an event's translation, 11 an event type's translation; updates: 14 an event's translation, 13 an event
 * type's translation (5, the survey DAO's, is not used). [execute] deletes or updates one.
 */
class SharedStatement(database: q_2, val kind: Int) : UpdateAdapter(database) {
    private val table = if (kind == 14 || kind == 16) CloseTables.eventTranslation else CloseTables.eventTypeTranslation

    private val update = kind == 13 || kind == 14

    fun execute(entity: Any) = handle(entity)

    override fun c() = if (update) CloseTables.updateSql(table) else CloseTables.deleteSql(table)

    override fun m(stmt: l_2, value: Any) =
        if (update) CloseTables.bindUpdate(stmt, table, value) else CloseTables.bindKey(stmt, table, value)
}

/**
 * Deletes: 9 a survey answer, 10 a survey question, 12 a question's option; updates: 17 a survey, 23 a survey question,
 * 26 a question's option (0, 15 and GenericAdapter's 2 are built, not used).
 */
class DeletionOrUpdateAdapter(val dao: Any?, database: q_2, val kind: Int) : UpdateAdapter(database) {
    constructor(database: q_2, kind: Int) : this(null, database, kind)

    private val table = when (kind) {
        9 -> CloseTables.surveyAnswer
        10, 23 -> CloseTables.surveyQuestion
        12, 26 -> CloseTables.surveyQuestionOption
        else -> CloseTables.survey
    }

    private val update = kind == 17 || kind == 23 || kind == 26

    override fun c() = if (update) CloseTables.updateSql(table) else CloseTables.deleteSql(table)

    override fun m(stmt: l_2, value: Any) =
        if (update) CloseTables.bindUpdate(stmt, table, value) else CloseTables.bindKey(stmt, table, value)
}
