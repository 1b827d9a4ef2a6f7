package app.session

/** A session's resource (made on first use) and where its errors are posted. */
class SessionHost(val resource: Lazy<Any?>, val events: Events) {
    fun interface Events {
        fun post(error: SessionError)
    }
}

/** A session that ended with [cause]. */
class SessionError(val cause: Throwable)
