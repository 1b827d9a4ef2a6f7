package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose runtime's mutableStateOf and Updater.set under other names. */
object RuntimeUtils {
    fun <T> stateOf(value: T): MutableState<T> = mutableStateOf(value)

    fun <T, V> applyUpdate(block: T.(V) -> Unit, composer: Composer, value: V) = Updater.set(block, composer, value)
}
