package onboardingrole

import androidx.lifecycle.ViewModel
import livedata.LiveEvent

/** The onboarding role screen's state: [save] closes it (the screen hands it no role). */
class OnboardingRoleViewModel : ViewModel() {
    val saved = LiveEvent<Unit>()

    fun save() {
        saved.value = Unit
    }
}
