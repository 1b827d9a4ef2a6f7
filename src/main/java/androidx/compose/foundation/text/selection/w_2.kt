@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE")

package androidx.compose.foundation.text.selection

/** Selection handle semantics under their R8 names: SelectionHandleInfo, OffsetProvider. */
typealias v_2 = SelectionHandleInfo
typealias k_2 = OffsetProvider

/** SelectionHandlesKt under its R8 name: c SelectionHandleInfoKey. */
object w_2 {
    val c get() = SelectionHandleInfoKey
}
