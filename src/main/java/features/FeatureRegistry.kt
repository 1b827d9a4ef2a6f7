package features

import app.prefs.PreferenceStore
import nu.veldezo.event_core.global.Feature

/** The features active in this run: the stored enabled features, then each toggle as it is made. */
object FeatureRegistry {
    val activeFeatures: MutableSet<Feature> by lazy { PreferenceStore.getEnabledFeatures().toMutableSet() }
}
