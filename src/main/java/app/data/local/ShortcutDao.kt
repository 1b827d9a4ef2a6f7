/*
 * Writes Shortcut cards into the shortcut table with INSERT OR REPLACE, and addShortcut runs the
 * adapter inside db.write.
 */
package app.data.local

import A4.l_2
import nu.veldezo.event_core.data.model.Shortcut
import u4.f_2
import u4.q_2

/** The races' shortcut cards (Room's generated DAO form); read by the callables. */
class ShortcutDao(@JvmField val db: q_2) {
    @JvmField
    val insertionAdapter = object : f_2(db, 0) {
        override fun c() =
            "INSERT OR REPLACE INTO `shortcut` (`id`,`name`,`subtitle`,`description`,`btn_url`,`btn_text`) VALUES (?,?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Shortcut
            stmt.z(1, entity.id)
            stmt.m(2, entity.name)
            stmt.m(3, entity.subtitle)
            // The three optional fields take indices 4, 5 and 6 in list order (description,
            // btnUrl, btnText). A null one is bound as NULL, so this list order must follow the
            // column list.
            listOf(entity.description, entity.btnUrl, entity.btnText).forEachIndexed { i, value ->
                value?.let { stmt.m(i + 4, it) } ?: stmt.bindNull(i + 4)
            }
        }
    }

    suspend fun addShortcut(shortcut: Shortcut) = db.write { insertionAdapter.insert(shortcut) }
}
