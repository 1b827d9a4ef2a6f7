package toggles

import androidx.compose.runtime.MutableState

/** A switch's checked state. */
class ToggleModel(val checked: MutableState<Boolean>)
