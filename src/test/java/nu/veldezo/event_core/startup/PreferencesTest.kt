/*
 * Checks that preferences written through one preference holder can be read through another, for
 * the speed unit, the selected event and the selected role.
 */
package nu.veldezo.event_core.startup

import app.editor.put
import app.prefs.PreferenceStore
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.UnitSpeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {
    @Test fun aPreferenceWrittenThroughOneHolderIsReadThroughAnother() {
        // Writes the unit as its enum name, the same form the units screen stores.
        preferences.Preferences.defaultPreferences.edit().put("unit_speed" to "MILES_PER_HOUR").apply()
        assertEquals(UnitSpeed.MILES_PER_HOUR, PreferenceStore.getSpeedUnit())
        PreferenceStore.setSelectedEventId(42L)
        // The selected event id is read back through c2_2.f with -1 as the value when missing.
        assertEquals(42L, c2_2.f.getLong("selected_event_id", -1L))
        PreferenceStore.setSelectedRole(ProfileRole.SUPPORTER)
        assertEquals(ProfileRole.SUPPORTER, preferences.AppPreferences.getSelectedRole())
        PreferenceStore.setSelectedEventId(null)
        // Clearing the selected event with null also clears the selected role.
        assertNull(PreferenceStore.getSelectedRole())
    }
}
