package app.requests

import java.util.concurrent.Future

/** Keeps the requests under way; [clean] drops those that are done. */
class RequestCleaner {
    val requests = mutableListOf<Future<*>>()

    companion object {
        @JvmStatic
        fun clean(cleaner: RequestCleaner) = synchronized(cleaner.requests) { cleaner.requests.removeAll { it.isDone } }
    }
}
