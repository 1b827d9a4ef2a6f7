package app.editor

import android.content.SharedPreferences

/** Puts [pair]'s value under its key with the editor call for the value's type; null removes the key. */
fun SharedPreferences.Editor.put(pair: Pair<String, Any?>): SharedPreferences.Editor {
    val (key, value) = pair
    return when (value) {
        null -> remove(key)
        is Boolean -> putBoolean(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        is String -> putString(key, value)
        else -> throw IllegalArgumentException("Unsupported preference type for $key: ${value.javaClass}")
    }
}

/** The same helper, called in its static form. */
object AdjustTimelineAction {
    fun put(editor: SharedPreferences.Editor, pair: Pair<String, Any?>): SharedPreferences.Editor = editor.put(pair)
}
