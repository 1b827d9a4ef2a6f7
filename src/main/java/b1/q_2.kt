package b1

/** Compose foundation's LazyListScope under its R8 name (the scope TrackingFunctions kind 14 fills). */
typealias q_2 = androidx.compose.foundation.lazy.LazyListScope
