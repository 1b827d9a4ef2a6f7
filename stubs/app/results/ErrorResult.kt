package app.results

import app.errorcodes.ErrorCode

/** Stand-in for the Close chat SDK's failed result (not served): its code and, for a failed call, the cause. */
class ErrorResult(val code: ErrorCode, val cause: Throwable? = null)
