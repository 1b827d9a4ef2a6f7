package androidx.camera.core.impl.utils.executor

import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchArrayMap

/** R8-merged helpers: [G] is Room's RelationUtil.recursiveFetchArrayMap (a relation map too big for one statement, in batches). */
object g_2 {
    @JvmStatic
    fun <K : Any, V> G(map: ArrayMap<K, V>, fetchBlock: (ArrayMap<K, V>) -> Unit) = recursiveFetchArrayMap(map, true, fetchBlock)
}
