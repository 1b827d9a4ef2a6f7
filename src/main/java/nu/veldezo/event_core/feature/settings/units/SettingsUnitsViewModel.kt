/*
 * Supplies the units screen with a fixed two-level list built once when the view model is created:
 * three sections (distance, speed, temperature), each a string resource title with two options.
 * Each option pairs its label resource with the enum value it stands for. The value is exposed
 * only as LiveData, and nothing in this class posts a new one.
 */
package nu.veldezo.event_core.feature.settings.units

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import units.SectionItem
import units.UnitOption

/** The units screen: one section per unit kind, each listing its units. */
class SettingsUnitsViewModel : ViewModel() {
    /**
     * The list order sets the section order and the option order, and within each section the
     * metric unit comes first.
     */
    val units: LiveData<List<SectionItem>> = MutableLiveData(
        listOf(
            SectionItem(R.string.settings_units_distance, listOf(
                UnitOption(R.string.settings_unit_kilometers, UnitDistance.KILOMETERS),
                UnitOption(R.string.settings_unit_miles, UnitDistance.MILES))),
            SectionItem(R.string.settings_units_speed, listOf(
                UnitOption(R.string.settings_unit_kilometers_per_hour, UnitSpeed.KILOMETERS_PER_HOUR),
                UnitOption(R.string.settings_unit_miles_per_hour, UnitSpeed.MILES_PER_HOUR))),
            SectionItem(R.string.settings_units_temperature, listOf(
                UnitOption(R.string.settings_unit_celsius, UnitTemperature.CELSIUS),
                UnitOption(R.string.settings_unit_fahrenheit, UnitTemperature.FAHRENHEIT))),
        )
    )
}
