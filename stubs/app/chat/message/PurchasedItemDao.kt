package app.chat.message

import android.database.Cursor
import androidx.collection.ArrayMap
import app.chat.entity.PurchasedItem
import com.starlightideas.close.persistence.CloseDatabase_Impl
import java.util.ArrayList

/**
 * Stand-in for the Close chat SDK's purchased-item DAO (Room's generated form; the SDK is not served): the items of
 * each purchased-item collection (table purchased_item), for the message groups PurchasedItemsCallable reads.
 */
class PurchasedItemDao(@JvmField val database: CloseDatabase_Impl) {

    /** Fills each list of [map] with the items of the collection uuid it is keyed by; keys with no item keep theirs. */
    fun loadItemsByCollection(map: ArrayMap<String, ArrayList<PurchasedItem>>) {
        val keys = map.keys
        if (keys.isEmpty()) {
            return
        }
        // Too many keys for one statement: fetch in chunks
        if (map.size > 999) {
            androidx.camera.core.impl.utils.executor.g_2.G(map) { loadItemsByCollection(it) }
            return
        }
        val sql = StringBuilder("SELECT `uuid`,`purchasedItemCollectionUuid` FROM `purchased_item` WHERE `purchasedItemCollectionUuid` IN (")
        com.bumptech.glide.c_2.f(keys.size, sql)
        sql.append(")")
        val statement = u4.c_2.a(keys.size, sql.toString())
        var argIndex = 1
        for (key in keys) {
            statement.bindString(argIndex, key)
            argIndex++
        }
        val cursor: Cursor = androidx.camera.core.c_2.F(database, statement, false)
        try {
            while (cursor.moveToNext()) {
                val collectionUuid = if (cursor.isNull(1)) null else cursor.getString(1)
                val items = collectionUuid?.let { map[it] } ?: continue
                items.add(PurchasedItem(if (cursor.isNull(0)) null else cursor.getString(0), collectionUuid))
            }
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
