package app.lambdas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** A @HiltViewModel over its screen's saved state. */
class HandleLambda(val savedStateHandle: SavedStateHandle) : ViewModel()
