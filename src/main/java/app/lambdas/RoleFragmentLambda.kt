/*
 * Supplies the ViewModel factory for the profile role setup fragment, choosing activity scope or
 * the lazily resolved store owner by the third constructor value.
 */
package app.lambdas

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

import factories.ViewModelFactories
import nav.NavEntry
import nav.defaultFactory

class RoleFragmentLambda(
    val fragment: ProfileSetupRoleFragment,
    val navController: Lazy<*>,
    val viewModelOwner: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (viewModelOwner) {
            0 -> {
                val requireActivity = fragment.requireActivity()
                val entry = navController.value as NavEntry
                return ViewModelFactories.forActivity(requireActivity, entry.defaultFactory)
            }
            else -> {
                // Any value other than 0 lands here: the Lazy's store owner supplies its factory
                // when it has one, otherwise the fragment's own factory is returned.
                val storeOwner = navController.value as ViewModelStoreOwner?
                return (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
