/*
 * Creates Compose observable state holders through one wrapper around mutableStateOf.
 */
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's mutableStateOf. */
object States {
    fun <T> mutableOf(value: T): MutableState<T> = mutableStateOf(value)
}
