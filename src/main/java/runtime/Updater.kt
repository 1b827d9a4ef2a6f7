package runtime

import androidx.compose.runtime.Composer

/** Compose runtime's Updater.set on the node being composed. */
object Updater {
    fun <T, V> set(block: T.(V) -> Unit, composer: Composer, value: V) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}
