@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags

/**
 * Compose runtime helpers that compiled restart lambdas call: [changedFlags] is updateChangedFlags; mutableStateOf and
 * Updater.set under other names.
 */
object RuntimeUtils {
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)

    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    fun <T, V> applyUpdate(block: T.(V) -> Unit, composer: Composer, value: V) = Updater.set(block, composer, value)
}
