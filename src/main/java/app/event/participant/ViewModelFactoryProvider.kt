/*
 * Supplies a view model factory. The lazy owner is resolved, which creates it on first access; its
 * default factory is used when the owner provides one, and the fragment's own default factory is
 * used otherwise. Both kinds do the same thing.
 */
package app.event.participant

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class ViewModelFactoryProvider(
    val fragment: ParticipantDetailBottomSheetFragment,
    val viewModelOwner: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The fragment's factory is the fallback whenever the owner does not implement
                // HasDefaultViewModelProviderFactory.
                return (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else -> {
                return (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
