package app.lazy

/** Compose foundation's PageSize under the name the pager's lambdas take. */
typealias PageSizeSpec = androidx.compose.foundation.pager.PageSize
