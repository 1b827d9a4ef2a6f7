package androidx.camera.core.impl.utils.executor

import android.view.View
import androidx.collection.ArrayMap
import io.ktor.http.HttpMessageBuilder
import io.ktor.client.request.header
import androidx.collection.LongSparseArray
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import com.google.android.material.color.MaterialColors
import android.graphics.Matrix
import android.graphics.RectF
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import media.MediaLayout
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Route
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * R8-merged helpers: [p] is Material's MaterialColors.getColor(view, attr); [G] is Room's
 * RelationUtil.recursiveFetchArrayMap (a relation map too big for one statement, in batches), [H] the same for a
 * LongSparseArray; [A] is ktor's header(name, value) on a request; [s] the media viewer's pan back into its bounds.
 */
object g_2 {
    @JvmStatic
    fun p(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    @JvmStatic
    fun <K : Any, V> G(map: ArrayMap<K, V>, fetchBlock: (ArrayMap<K, V>) -> Unit) = recursiveFetchArrayMap(map, true, fetchBlock)

    @JvmStatic
    fun <V> H(map: LongSparseArray<V>, fetchBlock: (LongSparseArray<V>) -> Unit) = recursiveFetchLongSparseArray(map, true, fetchBlock)

    /**
     * The pan that brings the picture, laid in the viewer's [width] x [height] by [layout] and moved by [transform],
     * back into [bounds]: centred on an axis where it is smaller than them, else its nearest edge moved onto theirs.
     */
    @JvmStatic
    fun s(layout: MediaLayout, image: ImageBitmap, transform: Matrix, bounds: RectF, width: Int, height: Int): Offset {
        val scaleX = width / image.width.toFloat()
        val scaleY = height / image.height.toFloat()
        val scale = if (layout == MediaLayout.FIT) minOf(scaleX, scaleY) else maxOf(scaleX, scaleY)
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        val shown = RectF(left, top, width - left, height - top)
        transform.mapRect(shown)
        return Offset(
            panInto(shown.left, shown.right, bounds.left, bounds.right),
            panInto(shown.top, shown.bottom, bounds.top, bounds.bottom),
        )
    }

    private fun panInto(start: Float, end: Float, boundsStart: Float, boundsEnd: Float): Float = when {
        end - start <= boundsEnd - boundsStart -> (boundsStart + boundsEnd - start - end) / 2
        start > boundsStart -> boundsStart - start
        end < boundsEnd -> boundsEnd - end
        else -> 0f
    }

    @JvmStatic
    fun A(builder: HttpMessageBuilder, key: String, value: Any?) = builder.header(key, value)

    /** material-icons-extended's outlined Route icon. */
    @JvmStatic
    fun y(): ImageVector = Icons.Outlined.Route
}
