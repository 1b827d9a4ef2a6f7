/*
 * Keeps onboarding state: the three pages, set once in init and published through pagesFlow, and a
 * nullable ExoPlayer slot exposed read-only as playerFlow. onCleared only sets the reference to
 * null.
 */
package app.onboarding

import android.content.Context
import nu.veldezo.event_core.R

import androidx.lifecycle.ViewModel
import androidx.media3.exoplayer.ExoPlayer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingViewModel(appContext: Context) : ViewModel() {

    val context = appContext
    val skipLabelRes = R.string.Intro_Skip

    /** The raw video the onboarding plays (TrackingActionHandler kind 12). */
    val videoRes = R.raw.onboarding_video

    /**
     * Writers use playerRef, and readers get the same flow typed as StateFlow.
     */
    val playerRef: MutableStateFlow<ExoPlayer?> = MutableStateFlow(null)
    val playerFlow: StateFlow<ExoPlayer?> = playerRef

    val pagesFlow: MutableStateFlow<List<OnboardingPage>> = MutableStateFlow(emptyList())

    init {
        pagesFlow.value = buildList {
            add(FirstPage)
            add(SecondPage)
            add(ThirdPage)
        }
    }

    override fun onCleared() {
        playerRef.value = null
    }
}
