package databinding

/** The global profile's view binding under its other name. */
typealias FragmentGlobalProfileBinding = nu.veldezo.event_core.databinding.FragmentGlobalProfileBinding
