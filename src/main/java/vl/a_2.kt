package vl

import timber.log.Timber

/** Timber under its obfuscated name: [a] is Timber.Forest. */
object a_2 {
    /**
     * Each function passes its arguments to Timber. c logs at debug level; d, e and f log errors
     * with a throwable, with a throwable and message, or with a message alone. h logs at info
     * level and j logs a warning.
     */
    object a {
        fun c(message: String, vararg args: Any?) = Timber.d(message, *args)
        fun d(t: Throwable) = Timber.e(t)
        fun e(t: Throwable, message: String) = Timber.e(t, message)
        fun f(message: String, vararg args: Any?) = Timber.e(message, *args)
        fun h(message: String, vararg args: Any?) = Timber.i(message, *args)
        fun j(message: String) = Timber.w(message)
    }
}
