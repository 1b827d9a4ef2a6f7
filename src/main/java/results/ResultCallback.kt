package results

import android.os.Bundle
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupFragment

/**
 * A fragment result listener (request key, result); [kind] 18 (app.event.settings.DispatchLambda kind 18): once a pin code is set, the
 * profile setup checks again whether its page shown is the last.
 */
class ResultCallback(val kind: Int, val target: Any?) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        val setup = target as ProfileSetupFragment
        val value = setup.viewModel.currentPage.value
        val lastPage: Int? = if (setup.binding.vpProfileSetup.adapter != null) setup.pagerAdapter.pages.count() - 1 else null
        setup.viewModel.setLastPage(value == lastPage)
    }
}
