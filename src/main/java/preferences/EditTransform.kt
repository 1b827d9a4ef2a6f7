package preferences

import androidx.datastore.preferences.core.MutablePreferences

/** A preferences edit as a suspend block ([kind] 1: [transform] applied to the preferences being edited). */
class EditTransform(val transform: (MutablePreferences) -> Unit, val continuation: Any?, val kind: Int) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        transform(preferences)
    }
}
