package serial

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context and its elements under the names their callers use (kotlin's CombinedContext.writeReplace
 * folds a context's elements into an array of contexts to serialize it).
 */
typealias Element = CoroutineContext
typealias ElementEntry = CoroutineContext.Element
