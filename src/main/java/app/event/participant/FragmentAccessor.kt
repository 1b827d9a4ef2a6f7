/*
 * Returns a value chosen by `kind` for the detail sheet. Kinds 0–2 give its activity's view model
 * store, default creation extras and default factory; kind 3 gives its arguments; any other kind
 * gives the fragment itself.
 */
package app.event.participant

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class FragmentAccessor(
    val fragment: ParticipantDetailBottomSheetFragment,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> {
                val host = fragment
                // Null arguments throw instead of returning null.
                host.arguments ?: throw IllegalStateException("Fragment " + host + " has null arguments")
            }
            4 -> fragment
            else -> fragment
        }
    }
}
