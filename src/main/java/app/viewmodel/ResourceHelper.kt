/*
 * Creates a Compose mutable state for any value, typed as Any?.
 */
package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ResourceHelper {
    /** Compose state holding [value]. */
    fun createState(value: Any?): MutableState<Any?> = mutableStateOf(value)
}
