package androidx.camera.core.impl.utils.executor

import android.view.View
import androidx.collection.ArrayMap
import io.ktor.http.HttpMessageBuilder
import io.ktor.client.request.header
import androidx.collection.LongSparseArray
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import com.google.android.material.color.MaterialColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Route
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * R8-merged helpers: [p] is Material's MaterialColors.getColor(view, attr); [G] is Room's
 * RelationUtil.recursiveFetchArrayMap (a relation map too big for one statement, in batches), [H] the same for a
 * LongSparseArray; [A] is ktor's header(name, value) on a request.
 */
object g_2 {
    @JvmStatic
    fun p(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    @JvmStatic
    fun <K : Any, V> G(map: ArrayMap<K, V>, fetchBlock: (ArrayMap<K, V>) -> Unit) = recursiveFetchArrayMap(map, true, fetchBlock)

    @JvmStatic
    fun <V> H(map: LongSparseArray<V>, fetchBlock: (LongSparseArray<V>) -> Unit) = recursiveFetchLongSparseArray(map, true, fetchBlock)

    @JvmStatic
    fun A(builder: HttpMessageBuilder, key: String, value: Any?) = builder.header(key, value)

    /** material-icons-extended's outlined Route icon. */
    @JvmStatic
    fun y(): ImageVector = Icons.Outlined.Route
}
