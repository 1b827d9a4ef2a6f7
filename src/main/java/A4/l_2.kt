package A4

import androidx.sqlite.db.SupportSQLiteStatement

/** SupportSQLiteStatement under its obfuscated name, with the binders callers use. */
class l_2(@JvmField val statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    /** bindLong */
    fun z(index: Int, value: Long) = bindLong(index, value)

    /** bindString */
    fun m(index: Int, value: String) = bindString(index, value)

    /** bindNull */
    fun S(index: Int) = bindNull(index)

    /** executeUpdateDelete */
    fun f() = executeUpdateDelete()
}
