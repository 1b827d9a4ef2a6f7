package profilesetup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * The start-number step's view-model factories: [kind] 0 the step's Hilt factory (for the setup graph's view
 * model, as hiltNavGraphViewModels takes it), 1 the owner's own factory, else the step's.
 */
class SetupStartNumberFactoryProducer(
    val fragment: ProfileSetupStartNumberFragment,
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        0 -> fragment.defaultViewModelProviderFactory
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
