package startnumber

import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * The start-number sheet's producers, by [kind]: the activity's view-model store (0), creation extras (1) and
 * factory (2) for the profile view model, the sheet's arguments (3), the sheet as its own view-model owner (4).
 */
class StartNumberFragmentProducer<out T : Any>(val fragment: ProfileStartNumberBottomSheetFragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    } as T
}
