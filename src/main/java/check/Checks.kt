package check

/** AndroidX core's Preconditions under another name. */
typealias Checks = androidx.core.util.Preconditions
