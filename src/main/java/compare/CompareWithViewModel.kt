package compare

/** The compare-with search under the name the participant actions use. */
typealias CompareWithViewModel = comparewith.CompareWithViewModel
