package share

/** The selfie observer's name for the one ShareCompat builder. */
typealias ShareIntentBuilder = sharing.ShareIntentBuilder
