package nu.veldezo.event_core.feature.settings.feature

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nu.veldezo.event_core.global.Feature

/** The features screen: every feature of the app, each shown with whether it is enabled. */
class SettingsFeaturesViewModel : ViewModel() {
    val features: LiveData<List<Feature>> = MutableLiveData(Feature.values().toList())
}
