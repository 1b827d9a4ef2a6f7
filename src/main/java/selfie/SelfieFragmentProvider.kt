/*
 * Returns the host activity's view-model store, creation extras or provider factory for kind 0, 1
 * or 2, and the fragment itself for any other kind.
 */
package selfie

import nu.veldezo.event_core.feature.selfie.SelfieFragment

class SelfieFragmentProvider(private val fragment: SelfieFragment, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
