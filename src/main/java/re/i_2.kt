package re

/** kotlin.coroutines' CoroutineContext under its obfuscated name. */
typealias i_2 = kotlin.coroutines.CoroutineContext
