package app.lazy

/** Compose foundation's pager state under the name the pager's lambdas take. */
typealias PagerModel = androidx.compose.foundation.pager.PagerState
