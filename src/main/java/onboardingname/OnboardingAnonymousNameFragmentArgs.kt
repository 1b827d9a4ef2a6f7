package onboardingname

import android.os.Bundle
import androidx.navigation.NavArgs

/** The name screen's navigation arguments (it takes none). */
class OnboardingAnonymousNameFragmentArgs : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OnboardingAnonymousNameFragmentArgs()
    }
}
