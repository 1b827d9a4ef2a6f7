package app.util

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Small helpers the view models share. */
object CommonExtensions {
    /** [data] as its read-only type. */
    fun <T> readOnly(data: MutableLiveData<T>): LiveData<T> = data

    /** Puts the pair's value under its key, by the value's type. */
    fun putPair(editor: SharedPreferences.Editor, pair: Pair<String, Any?>) {
        when (val value = pair.second) {
            null -> editor.remove(pair.first)
            is String -> editor.putString(pair.first, value)
            is Int -> editor.putInt(pair.first, value)
            is Long -> editor.putLong(pair.first, value)
            is Float -> editor.putFloat(pair.first, value)
            is Boolean -> editor.putBoolean(pair.first, value)
            else -> throw IllegalArgumentException("Unsupported preference type: ${value.javaClass}")
        }
    }
}
