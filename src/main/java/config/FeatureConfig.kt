package config

import app.prefs.PreferenceStore
import nu.veldezo.event_core.global.Feature

/** The event's features as configured. */
object FeatureConfig {
    val enabledFeatures: List<Feature> get() = PreferenceStore.getEnabledFeatures()
}
