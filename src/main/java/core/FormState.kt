package core

import androidx.lifecycle.SavedStateHandle

/** A form's fields, kept in its view model's SavedStateHandle. */
class FormState(private val handle: SavedStateHandle) {
    fun setValue(value: Any?, key: String) = handle.set(key, value)

    operator fun <T> get(key: String): T? = handle[key]
}
