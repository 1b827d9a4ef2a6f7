package a0

/** The dialog fragment under its relocated name (ClickDispatcher kind 18 presses back in its activity). */
typealias DialogFragmentHolder = androidx.fragment.app.DialogFragment
