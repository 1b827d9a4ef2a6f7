package profilesetup

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** viewModels()' store and extras producers over a lazy owner (R8-merged): kind 22 the store, kind 23 the extras;
 * the start-number screens' stores are kinds 12, 14, 16, their extras 13, 15, 17. */
class OwnerStoreProducer<T>(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        22, 12, 14, 16 -> owner.value.viewModelStore
        else -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    } as T
}
