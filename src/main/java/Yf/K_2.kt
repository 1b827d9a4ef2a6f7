package Yf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** kotlinx.coroutines' combine of two flows under its obfuscated name. */
class K_2<A, B, R>(first: Flow<A>, second: Flow<B>, transform: suspend (A, B) -> R) : Flow<R> by combine(first, second, transform)
