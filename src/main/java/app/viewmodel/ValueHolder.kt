package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compose's MutableState under the name its callers use. */
typealias ValueHolder = MutableState<Any?>

/** Compose's State under the name its callers use. */
typealias ViewModelHolder = State<Any?>
