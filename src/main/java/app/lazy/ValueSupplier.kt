/*
 * For index 0, supplies the list's third element cast to Int; any other index supplies the whole
 * list.
 */
package app.lazy

import kotlin.jvm.internal.Lambda

class ValueSupplier(@JvmField val items: List<Any?>, @JvmField val index: Int) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> items[2] as Int
            else -> items
        }
    }
}
