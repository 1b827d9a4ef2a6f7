package V1

import androidx.concurrent.futures.CallbackToFutureAdapter

/** concurrent-futures' CallbackToFutureAdapter.Completer under its obfuscated name: [b] is setException. */
typealias h_2 = CallbackToFutureAdapter.Completer<Any?>

fun h_2.b(cause: Throwable) = setException(cause)
