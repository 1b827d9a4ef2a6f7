package com.starlightideas.close.utils

/** Stand-in for the Close chat SDK's crash-report note (not served): made, it is logged (Timber), never thrown. */
class LogForCrashlyticsException(message: String, cause: Throwable? = null) : Exception(message, cause) {
    init {
        vl.a_2.a.e(this, message)
    }
}
