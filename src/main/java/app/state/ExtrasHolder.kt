package app.state

import androidx.lifecycle.viewmodel.CreationExtras

/** Holds the creation extras an activity-retained component is built with (Hilt's SavedStateHandleHolder). */
class ExtrasHolder {
    var extras: CreationExtras? = null
}
