package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's mutableStateOf under the name the code uses: a new state holding [value]. */
object StateFactory {
    fun create(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
