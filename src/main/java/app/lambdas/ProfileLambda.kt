package app.lambdas

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.ProfileRepository

/** A @HiltViewModel; the ViewModel SwitchingProvider builds it with these. */
class ProfileLambda(
    val savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
) : ViewModel()
