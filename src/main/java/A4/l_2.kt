package A4

import androidx.sqlite.db.SupportSQLiteStatement

/** SupportSQLiteStatement under its obfuscated name, with the binders callers use. */
class l_2(statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    /** bindLong */
    fun z(index: Int, value: Long) = bindLong(index, value)

    /** bindString */
    fun m(index: Int, value: String) = bindString(index, value)

    /** executeUpdateDelete */
    fun f() = executeUpdateDelete()
}
