/*
 * Returns, for kind 0, 1 or 2, the host activity's ViewModel store, creation extras or factory, so
 * view models come from the activity's scope; any other kind returns the fragment itself.
 */
package circuitbreaker

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment

public class CircuitBreakerDialogOwnerLambda(
  private val fragment: CircuitBreakerDialogFragment,
  private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when(kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
