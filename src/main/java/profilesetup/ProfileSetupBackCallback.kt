package profilesetup

import androidx.activity.OnBackPressedCallback

/** Keeps back from leaving the profile setup while it is shown: its own back button turns the pages. */
class ProfileSetupBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
