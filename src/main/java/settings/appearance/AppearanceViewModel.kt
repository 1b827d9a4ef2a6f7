/*
 * Holds the current appearance for the settings screen in darkModeState, seeded from
 * PreferenceStore.getAppearance(); darkMode refers to the same object.
 */
package settings.appearance

import androidx.lifecycle.N_2
import base.BaseViewModel
import app.prefs.PreferenceStore

class AppearanceViewModel : BaseViewModel() {
    val darkModeState = N_2(PreferenceStore.getAppearance())
    val darkMode = darkModeState
}
