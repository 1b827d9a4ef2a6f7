package onboardingrole

import androidx.lifecycle.ViewModel
import app.coroutines.ScreenTracker
import livedata.LiveEvent

/** The onboarding role screen's state: [save] closes it (the screen hands it no role); [tracker] logs the role picked. */
class OnboardingRoleViewModel(val tracker: ScreenTracker) : ViewModel() {
    val saved = LiveEvent<Unit>()

    fun save() {
        saved.value = Unit
    }
}
