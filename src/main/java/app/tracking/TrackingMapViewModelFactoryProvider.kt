/*
 * Both index branches do the same thing: they read the lazy owner, creating it if needed, and
 * return its default view model factory when it offers one, otherwise the fragment's. An owner
 * that is not a ViewModelStoreOwner makes the cast throw.
 */
package app.tracking

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Uses the owner's default view model factory, falling back to the fragment's own. */
class TrackingMapViewModelFactoryProvider(
    val fragment: TrackingMapFragment,
    val ownerLazy: Lazy<*>,
    val index: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                val owner = ownerLazy.value as ViewModelStoreOwner
                val factoryOwner = owner as? HasDefaultViewModelProviderFactory
                return factoryOwner?.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
