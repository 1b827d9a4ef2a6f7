package dranetro

/** The Tracx+ view model under the name the ViewModel component first keyed it by (SwitchingProvider case 42). */
typealias PremiumViewModel = TracxPlusViewModel
